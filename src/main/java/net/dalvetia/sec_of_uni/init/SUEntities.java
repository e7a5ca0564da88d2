/*
 * Registers the azmuth entity type, built lazily from the AzmuthEntity constructor in the CREATURE
 * mob category.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthEntity;

public class SUEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "sec_of_uni");

    /**
     * The string passed to m_20712_ is the ResourceLocation rendered as namespace:path,
     * sec_of_uni:azmuth, which matches the id this entry is registered under.
     */
    public static final RegistryObject<EntityType<AzmuthEntity>> AZMUTH = ENTITIES.register("azmuth", () -> EntityType.Builder.
            m_20704_(AzmuthEntity::new, MobCategory.CREATURE).m_20702_(10).m_20712_(ResourceLocation.fromNamespaceAndPath("sec_of_uni","azmuth").toString()));
}
