/*
 * A mob effect whose periodic tick damages the entity with the sec_of_uni:corrodium damage type
 * and adds a second effect, both scaled by the amplifier.
 */
package net.dalvetia.sec_of_uni.effect.corrodium_radiation;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class CorrodiumRadiation extends MobEffect {

    public CorrodiumRadiation(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * The damage type is looked up again on each call through the entity's level registry, so the
     * key must be present there.
     */
    private DamageSource corrodium(LivingEntity entity) {
        return new DamageSource(entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse("sec_of_uni:corrodium"))));
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().m_5776_()) {
            // Damage grows linearly with the amplifier: amplifier 0 gives 2.5 and amplifier 1
            // gives 5.0.
            entity.m_6469_(corrodium(entity), 2.5F * (amplifier + 1));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, amplifier + 1));
        }
    }

    // Applies the effect once every 20 ticks
    public boolean m_6584_(int duration, int amplifier) {
        // For example, a remaining duration of 40 passes this check and 39 does not.
        return duration % 20 == 0;
    }
}
