/*
 * Registers the mod's three recipe serializers and three recipe types through two deferred
 * registers, and register() attaches both of them to the event bus it is given. Each serializer
 * entry returns the existing INSTANCE singleton. Each type is made by RecipeType.simple from the
 * ID constant on the matching serializer class. A type and its serializer share a path, such as
 * dna_extraction, but in separate registries.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.recipe.AlienDNAExtractionRecipe;
import net.dalvetia.sec_of_uni.recipe.AssemblyOfPartsRecipe;
import net.dalvetia.sec_of_uni.recipe.DNAExtractionRecipe;

public class SURecipes {

    /**
     * Namespace for both registers; it matches the literal that SUItems and SUMenus pass directly.
     */
    private static final String MODID = "sec_of_uni";

    // Adds serializers
    // Make sure you add this var to the registry method
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, MODID);

    /**
     * The supplier returns the same static INSTANCE on every call, so the registered serializer is
     * the same object recipe classes can reach through that field.
     */
    public static final RegistryObject<RecipeSerializer<DNAExtractionRecipe>> DNA_EXTRACTION_SERIALIZER =
            RECIPES.register("dna_extraction", () -> DNAExtractionRecipe.DNAExtractionRecipeSerializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AlienDNAExtractionRecipe>> ALIEN_DNA_EXTRACTION_SERIALIZER =
            RECIPES.register("alien_dna_extraction", () -> AlienDNAExtractionRecipe.AlienDNAExtractionRecipeSerializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AssemblyOfPartsRecipe>> PART_ASSEMBLER_SERIALIZER =
            RECIPES.register("assembly_of_parts", () -> AssemblyOfPartsRecipe.PartAssemblerRecipeSerializer.INSTANCE);

    // ---------------- TYPES ----------------

    public static final RegistryObject<RecipeType<DNAExtractionRecipe>> DNA_EXTRACTION_TYPE =
            RECIPE_TYPES.register("dna_extraction", () -> RecipeType.simple(DNAExtractionRecipe.DNAExtractionRecipeSerializer.ID));

    public static final RegistryObject<RecipeType<AlienDNAExtractionRecipe>> ALIEN_DNA_EXTRACTION_TYPE =
            RECIPE_TYPES.register("alien_dna_extraction", () -> RecipeType.simple(AlienDNAExtractionRecipe.AlienDNAExtractionRecipeSerializer.ID));

    public static final RegistryObject<RecipeType<AssemblyOfPartsRecipe>> PART_ASSEMBLER_TYPE =
            RECIPE_TYPES.register("assembly_of_parts", () -> RecipeType.simple(AssemblyOfPartsRecipe.PartAssemblerRecipeSerializer.ID));

    /**
     * Both registers must be attached before their registry events fire. If one is left out, all
     * of its RegistryObjects stay empty and their get() calls throw.
     */
    public static void register(IEventBus eventBus) {
        RECIPES.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }

}
