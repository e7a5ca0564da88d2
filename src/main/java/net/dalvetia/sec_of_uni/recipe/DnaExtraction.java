/*
 * Defines a one-ingredient recipe: matching tests the first stored ingredient against container
 * slot 1, and the recipe yields the stored output stack. The nested Serializer builds instances
 * from JSON, an "output" object plus an "ingredients" array, and sends them over the network. Type
 * and Serializer each expose one shared INSTANCE, which m_6671_ and m_7707_ return to tie the
 * recipe to its type and serializer.
 */
package net.dalvetia.sec_of_uni.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DnaExtraction implements Recipe<SimpleContainer> {

    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    /**
     * Both Serializer read methods pass in their recipeID argument here, and m_6423_ returns it.
     */
    public final ResourceLocation id;

    public DnaExtraction(NonNullList<Ingredient> inputItems, ItemStack output, ResourceLocation id) {
       this.inputItems = inputItems;
       this.output = output;
       this.id = id;
    }

    /**
     * Only inputItems index 0 is tested, so any further ingredients that a network packet carries
     * play no part in matching.
     */
    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Any level for which m_5776_ is true never matches, whatever the container holds.
        if (level.m_5776_()) {
            return false;
        }
        // The ingredient is expected in the container's second slot
        return inputItems.get(0).test(container.m_8020_(1));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    /**
     * This method ignores registryAccess, which is why the network writer can pass null to it.
     */
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return DnaExtraction.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return DnaExtraction.Type.INSTANCE;
    }

    public static class Type implements RecipeType<DnaExtraction> {
        public static final DnaExtraction.Type INSTANCE = new DnaExtraction.Type();
        public static final String ID = "dna_extraction";
    }
    public static class Serializer implements RecipeSerializer<DnaExtraction> {
        public static DnaExtraction.Serializer INSTANCE = new DnaExtraction.Serializer();
        /**
         * The namespace and path match the dna_extraction entry that SURecipes registers under
         * sec_of_uni.
         */
        public static ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "dna_extraction");

        @Override
        public DnaExtraction m_6729_(ResourceLocation recipeID, JsonObject jsonObject) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(jsonObject, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(jsonObject, "ingredients");
            // The list is created with size 1 and Ingredient.f_43901_ as its filler, so the JSON
            // is expected to list exactly one ingredient; with an empty array, the filler stays in
            // place.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < ingredients.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new DnaExtraction(inputs, output, recipeID);
        }

        @Override
        public @Nullable DnaExtraction m_8005_(ResourceLocation recipeID, FriendlyByteBuf buffer) {
            // Unlike the JSON path, the size here comes from the packet, as the count that m_6178_
            // writes first.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buffer.m_130242_(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buffer));
            }

            ItemStack output = buffer.m_130267_();
            return new DnaExtraction(inputs, output, recipeID);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, DnaExtraction recipe) {
            // Writes the count, then each ingredient, then the output; m_8005_ reads them back in
            // exactly this order, so changing either side breaks decoding.
            buffer.m_130130_(recipe.inputItems.size());

            for (Ingredient ingredient : recipe.inputItems) {
                ingredient.m_43923_(buffer);
            }

            buffer.writeItemStack(recipe.m_8043_(null), false);
        }
    }

}
