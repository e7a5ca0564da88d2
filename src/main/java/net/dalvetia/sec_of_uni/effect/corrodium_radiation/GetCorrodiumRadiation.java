/*
 * Watches each living entity's tick and, when a player carries any item tagged
 * sec_of_uni:radioactive, spreads corrodium radiation around that player. The tick handler passes
 * the entity's position to execute. Execute checks the carrier with hasEntityInInventory, spawns
 * particles and collects entities in a box around that point. It gives each living one the effect
 * unless hasFullSetArmor finds the complete plumber set. The box is centred on the carrier, so the
 * carrier itself can be among those affected.
 */
package net.dalvetia.sec_of_uni.effect.corrodium_radiation;

import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUItems;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "sec_of_uni")
public class GetCorrodiumRadiation {
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Ticks whose level reports m_5776_ as true do nothing; the private execute repeats this
        // check for callers of the public overload.
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
    }

    /**
     * Entry point for callers that have no event; it forwards null as the event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null || world.m_5776_()) {
            return;
        }

        // Entities for which m_5833_ is true neither carry nor spread radiation.
        if (entity.m_5833_()) {
            return;
        }

        // Any item of the radioactive tag is looked for in the inventory
        TagKey<Item> radioactive = ItemTags.create(ResourceLocation.parse("sec_of_uni:radioactive"));

        if (hasEntityInInventory(entity, radioactive)) {
            if (world instanceof ServerLevel serverLevel) {
                // Particles are sent only when the accessor is a ServerLevel, and they are placed
                // one block above the given y.
                serverLevel.m_8767_(ParticleTypes.f_123783_, x, y + 1, z, 5, 2, 2, 2, 0.1);
            }

            Vec3 centerVec = new Vec3(x, y, z);
            // Growing a zero-size box by 2.0 gives a cube 4 blocks wide: for x = 10 it spans 8 to
            // 12, and likewise in y and z.
            AABB aabb = new AABB(centerVec, centerVec).m_82400_(2.0D);
            List<Entity> entitiesWithinRadius = world.m_6443_(Entity.class, aabb, e -> true)
                    .stream()
                    .sorted(Comparator.comparingDouble(entity1 -> entity1.m_20238_(centerVec)))
                    .toList();

            for (Entity targetEntity : entitiesWithinRadius) {
                // Non-living entities fail the armour check, but the LivingEntity test then drops
                // them.
                if (!hasFullSetArmor(targetEntity)) {
                    if (targetEntity instanceof LivingEntity livingEntity) {
                        if (livingEntity.m_9236_().m_5776_()) {
                            continue;
                        }
                        // An active instance is left to run out instead of being restarted each
                        // tick, so a player who keeps carrying the item re-applies it only after
                        // it ends.
                        if (livingEntity.m_21023_(SUEffects.CORRODIUM_RADIATION.get())) {
                            continue;
                        }

                        // Lasts 120 ticks at amplifier 0, which in CorrodiumRadiation means 2.5
                        // damage per periodic application.
                        livingEntity.m_7292_(new MobEffectInstance(SUEffects.CORRODIUM_RADIATION.get(), 120, 0));
                    }
                }
            }
        }
    }

    private static boolean hasFullSetArmor(Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            // All four slots must hold exactly the plumber items; one empty or different slot
            // leaves the entity exposed.
            return livingEntity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get() &&
                    livingEntity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get() &&
                    livingEntity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get() &&
                    livingEntity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
        }
        return false;
    }

    private static boolean hasEntityInInventory(Entity entity, TagKey<Item> tag) {
        // Only players count as carriers; every other entity yields false.
        if (entity instanceof Player player) {
            Inventory inventory = player.m_150109_();
            // The three inventory lists are scanned in order, and the search stops at the first
            // non-empty stack in the tag.
            List<NonNullList<ItemStack>> compartments = ImmutableList.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_);

            for (List<ItemStack> list : compartments) {
                for (ItemStack item : list) {
                    if (!item.m_41619_() && item.m_204117_(tag)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
