/*
 * Registers the DnaExtraction serializer as sec_of_uni:dna_extraction through a Forge
 * DeferredRegister, which creates the entry only once SERIALIZERS is registered on a mod event
 * bus.
 */
package net.dalvetia.sec_of_uni.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SURecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "sec_of_uni");
    /**
     * The supplier returns the shared Serializer.INSTANCE, the same object that every
     * DnaExtraction reports from m_7707_.
     */
    public static final RegistryObject<RecipeSerializer<DnaExtraction>> DNA_EXTRACTION =
            SERIALIZERS.register("dna_extraction", () -> DnaExtraction.Serializer.INSTANCE);
}
