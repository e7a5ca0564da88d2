/*
 * Runs on every living-entity tick and reapplies a mob effect when the entity wears all four
 * plumber pieces. The effect lasts 10 ticks at amplifier 0, flagged ambient and not visible.
 * Reapplying it each tick keeps it running while the set is worn, and it lapses within 10 ticks
 * after any piece comes off.
 */
package net.dalvetia.sec_of_uni.armor;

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
            event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19608_, 10, 0, true, false));
        }
    }

    private static boolean hasFullSetArmor(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get()
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get()
                && entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get()
                && entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
    }
}
