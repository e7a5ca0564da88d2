// Stand-in for Minecraft 1.20.1: a status effect; applyEffectTick runs on the ticks isDurationEffectTick picks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    /** applyEffectTick */
    public void m_6742_(LivingEntity entity, int amplifier) {}
    /** isDurationEffectTick: whether applyEffectTick runs with this many ticks left. */
    public boolean m_6584_(int duration, int amplifier) { return false; }
}
