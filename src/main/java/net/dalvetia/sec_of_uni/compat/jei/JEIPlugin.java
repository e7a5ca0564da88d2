/*
 * Connects the mod to JEI. The @JeiPlugin annotation lets JEI find the class. JEI then calls its
 * methods to register three recipe categories, fill them with recipes from the client recipe
 * manager, link machine screens to those categories, and split DNA containers into subtypes. The
 * static RecipeType constants on the category classes are the shared keys that tie recipes, click
 * areas and categories together.
 */
package net.dalvetia.sec_of_uni.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.dalvetia.sec_of_uni.client.screen.DNAExtractorScreen;
import net.dalvetia.sec_of_uni.client.screen.PartAssemblerScreen;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.recipe.AlienDNAExtractionRecipe;
import net.dalvetia.sec_of_uni.recipe.AssemblyOfPartsRecipe;
import net.dalvetia.sec_of_uni.recipe.DNAExtractionRecipe;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    @NotNull
    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies this plugin by this location, so the namespace and path should stay
        // unique among plugins.
        return ResourceLocation.fromNamespaceAndPath("sec_of_uni", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category receives the GUI helper so that its constructor can build its background
        // and icon.
        registration.addRecipeCategories(
                new DNAExtractionCategory(registration.getJeiHelpers().getGuiHelper()),
                new AlienDNAExtractionCategory(registration.getJeiHelpers().getGuiHelper()),
                new AssemblyOfPartsCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Get the RecipeManager from the client world
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();

        // Fetch DNA extraction recipes
        List<DNAExtractionRecipe> dnaExtractionRecipes = new ArrayList<>(
                recipeManager.getAllRecipesFor(SURecipes.DNA_EXTRACTION_TYPE.get())
        );

        registration.addRecipes(DNAExtractionCategory.DNA_EXTRACTION_TYPE, dnaExtractionRecipes);

        // Fetch alien DNA extraction recipes
        List<AlienDNAExtractionRecipe> alienDNAExtractionRecipes = new ArrayList<>(
                recipeManager.getAllRecipesFor(SURecipes.ALIEN_DNA_EXTRACTION_TYPE.get())
        );

        registration.addRecipes(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE, alienDNAExtractionRecipes);

        // Fetch part assembler recipes
        List<AssemblyOfPartsRecipe> partRecipes = new ArrayList<>(
                recipeManager.getAllRecipesFor(SURecipes.PART_ASSEMBLER_TYPE.get())
        );

        registration.addRecipes(AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE, partRecipes);
    }


    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Register GUI click areas that open the recipe lookup
        registration.addRecipeClickArea(DNAExtractorScreen.class,
                80,  // x
                30, // y
                20,  // width
                20,  // height
                DNAExtractionCategory.DNA_EXTRACTION_TYPE);

        // Same rectangle as the call above, but with the other type, so clicking that area on the
        // extractor screen offers both DNA categories.
        registration.addRecipeClickArea(DNAExtractorScreen.class,
                80,  // x
                30, // y
                20,  // width
                20,  // height
                AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE);


        // Part assembler click area on PartAssemblerScreen: x 110, y 45, 30 wide and 15 tall.
        registration.addRecipeClickArea(PartAssemblerScreen.class,110,45,30,15,
                AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE
        );
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // The returned string is the subtype key JEI uses to tell DNA containers apart. A
        // container holding id 7 gets "7", while every container with an id of 0 or below shares
        // the single "empty" key.
        registration.registerSubtypeInterpreter(
                SUItems.DNA_CONTAINER.get(),
                (itemStack, context) -> {
                    int alienId = DNAContainer.getAlienIdTag(itemStack);

                    return (alienId > 0) ?
                        String.valueOf(alienId) : "empty";

                }
        );
    }

}
