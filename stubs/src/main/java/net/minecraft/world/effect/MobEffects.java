// Stand-in for Minecraft 1.20.1: the vanilla effects the mod gives (no tick work of their own here).
package net.minecraft.world.effect;

public class MobEffects {
    /** Given one level above the corrodium radiation's amplifier for 100 ticks on each radiation hit. */
    public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 0);
    /** Given for 10 ticks each tick while the full plumber set is worn. */
    public static final MobEffect f_19608_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
}
