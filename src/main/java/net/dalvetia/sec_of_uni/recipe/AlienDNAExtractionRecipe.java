/*
 * Defines an energy-driven recipe built from four fixed input slots and an alien id, with a nested
 * serializer that builds it from JSON and moves it over the network. A container matches when, for
 * each of its slots 0 to 3, the value m_41720_ gives is the same object as for the stored stack at
 * that position. No item is produced from the recipe itself, so callers read alienId, cookingTime
 * and energyRequired through the getters. The serializer's write and read sides must keep one
 * field order: four stacks, then cookingTime, energyRequired and alienId as ints.
 */
package net.dalvetia.sec_of_uni.recipe;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.dalvetia.sec_of_uni.init.SURecipes;

import org.jetbrains.annotations.Nullable;

public class AlienDNAExtractionRecipe implements IEnergyRecipe {

    private final ResourceLocation id;
    private final ItemStack slot1;
    private final ItemStack slot2;
    private final ItemStack slot3;
    private final ItemStack slot4;
    private final int cookingTime;
    private final int energyRequired;
    /**
     * Taken as a plain int from the alien_id JSON key and carried over the network unchanged; no
     * range is checked here.
     */
    private final int alienId;

    public AlienDNAExtractionRecipe(ResourceLocation id, ItemStack slot1, ItemStack slot2, ItemStack slot3, ItemStack slot4, int cookingTime, int energyRequired, int alienId) {
        this.id = id;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.cookingTime = cookingTime;
        this.energyRequired = energyRequired;
        this.alienId = alienId;
    }

    @Override
    public boolean m_5818_(Container inv, Level level) {
        // Compares position by position with ==, so order matters: the same four items placed in
        // other slots fail. Stack counts are not compared. JSON slot_1 maps to container slot 0,
        // slot_2 to slot 1, and so on.
        return this.slot1.m_41720_() == inv.m_8020_(0).m_41720_() && this.slot2.m_41720_() == inv.m_8020_(1).m_41720_() && this.slot3.m_41720_() == inv.m_8020_(2).m_41720_() && this.slot4.m_41720_() == inv.m_8020_(3).m_41720_();
    }

    @Override
    public ItemStack m_5874_(Container inv, RegistryAccess registryAccess) {
        // Hands back the shared f_41583_ stack instead of building an item, so the outcome of this
        // recipe is not carried as an ItemStack.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int x, int y) {
        // Accepts any width and height, since the inputs live in fixed slots rather than a grid.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return AlienDNAExtractionRecipeSerializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return SURecipes.ALIEN_DNA_EXTRACTION_TYPE.get();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Built fresh by NonNullList.m_122779_ rather than filled from slot1 to slot4;
        // getIngredientsList is the way to read the inputs.
        return NonNullList.m_122779_();
    }

    @Override
    public int getEnergyRequired() {
        return energyRequired;
    }

    @Override
    public int getCookingTime() {
        return cookingTime;
    }

    public ItemStack getSlot1() {
        return slot1;
    }

    public ItemStack getSlot2() {
        return slot2;
    }

    public ItemStack getSlot3() {
        return slot3;
    }

    public ItemStack getSlot4() {
        return slot4;
    }

    public int getAlienId() {
        return alienId;
    }

    public List<ItemStack> getIngredientsList() {
        List<ItemStack> list = new ArrayList<>();
        // Stacks for which m_41619_ is true are skipped, so list positions shift: with slot2
        // skipped the list is slot1, slot3, slot4, and index 1 holds slot3.
        if (!slot1.m_41619_()) list.add(slot1);
        if (!slot2.m_41619_()) list.add(slot2);
        if (!slot3.m_41619_()) list.add(slot3);
        if (!slot4.m_41619_()) list.add(slot4);
        return list;
    }

    public static class AlienDNAExtractionRecipeSerializer implements RecipeSerializer<AlienDNAExtractionRecipe> {

        public static final AlienDNAExtractionRecipeSerializer INSTANCE = new AlienDNAExtractionRecipeSerializer();
        /**
         * Used as the recipe id whenever a caller passes null.
         */
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "alien_dna_extraction");

        @Override
        public AlienDNAExtractionRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            if (recipeId == null) recipeId = ID;
            // Expects an object named ingredient that holds slot_1 to slot_4, each parsed by
            // ShapedRecipe.m_151274_. The three int keys read below get no default here.
            JsonObject ingredient = serializedRecipe.getAsJsonObject("ingredient");
            ItemStack slot1 = ShapedRecipe.m_151274_(ingredient.getAsJsonObject("slot_1"));
            ItemStack slot2 = ShapedRecipe.m_151274_(ingredient.getAsJsonObject("slot_2"));
            ItemStack slot3 = ShapedRecipe.m_151274_(ingredient.getAsJsonObject("slot_3"));
            ItemStack slot4 = ShapedRecipe.m_151274_(ingredient.getAsJsonObject("slot_4"));
            int cookingTime = serializedRecipe.get("cookingtime").getAsInt();
            int energyRequired = serializedRecipe.get("energy").getAsInt();
            int alienId = serializedRecipe.get("alien_id").getAsInt();
            return new AlienDNAExtractionRecipe(recipeId, slot1, slot2, slot3, slot4, cookingTime, energyRequired, alienId);
        }

        @Nullable
        @Override
        public AlienDNAExtractionRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            if (recipeId == null) recipeId = ID;
            try {
                // Read order must mirror m_6178_ exactly: four stacks, then cookingTime,
                // energyRequired and alienId.
                ItemStack slot1 = buffer.m_130267_();
                ItemStack slot2 = buffer.m_130267_();
                ItemStack slot3 = buffer.m_130267_();
                ItemStack slot4 = buffer.m_130267_();
                int cookingTime = buffer.readInt();
                int energyRequired = buffer.readInt();
                int alienId = buffer.readInt();
                return new AlienDNAExtractionRecipe(recipeId, slot1, slot2, slot3, slot4, cookingTime, energyRequired, alienId);
            } catch (Exception e) {
                // Any failure while reading yields a recipe with four f_41583_ stacks and zero
                // values instead of throwing, so the caller still gets a non-null recipe under
                // recipeId.
                return new AlienDNAExtractionRecipe(recipeId, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, 0, 0, 0);
            }
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, AlienDNAExtractionRecipe recipe) {
            try {
                // A null recipe still writes the full layout with placeholder values, so the
                // reader consumes the same number of fields.
                if (recipe == null) {
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.writeInt(0);
                    buffer.writeInt(0);
                    buffer.writeInt(0);
                    return;
                }
                // Null slots are written as f_41583_ so each position in the layout is always
                // filled.
                buffer.m_130055_(recipe.slot1 != null ? recipe.slot1 : ItemStack.f_41583_);
                buffer.m_130055_(recipe.slot2 != null ? recipe.slot2 : ItemStack.f_41583_);
                buffer.m_130055_(recipe.slot3 != null ? recipe.slot3 : ItemStack.f_41583_);
                buffer.m_130055_(recipe.slot4 != null ? recipe.slot4 : ItemStack.f_41583_);
                buffer.writeInt(recipe.cookingTime);
                buffer.writeInt(recipe.energyRequired);
                buffer.writeInt(recipe.alienId);
            } catch (Exception e) {
                // On failure the same placeholder layout is written as for a null recipe.
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.writeInt(0);
                buffer.writeInt(0);
                buffer.writeInt(0);
            }
        }
    }
}
