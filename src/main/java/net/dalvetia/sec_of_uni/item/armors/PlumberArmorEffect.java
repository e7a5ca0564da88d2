/*
 * Each tick of a living entity, checks whether all four armor slots hold the matching plumber
 * pieces and, if so, hands the entity a fresh MobEffects.f_19608_ instance;
 * @Mod.EventBusSubscriber registers the static handler on the Forge event bus.
 */
package net.dalvetia.sec_of_uni.item.armors;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalvetia.sec_of_uni.init.SUItems;

@Mod.EventBusSubscriber
public class PlumberArmorEffect {
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (hasFullSetArmor(event.getEntity())) {
            // The arguments are a duration of 10 ticks, amplifier 0, ambient true and visible
            // false; because the instance is renewed on every tick, it keeps running only while
            // the full set stays on.
            event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19608_, 10, 0, true, false));
        }
    }

    private static boolean hasFullSetArmor(LivingEntity entity) {
        // The && chain stops at the first slot whose item is not the expected one; == compares the
        // item itself, so any stack of the right item counts.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get()
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get()
                && entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get()
                && entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
    }

}
