/*
 * Describes a part-assembly recipe: a blueprint checked in slot 0 and a map of required part
 * stacks with counts that may be spread over slots 1 to 12, plus time, energy, a result and two
 * flags. Matching copies the required counts into a working map and draws each occupied slot
 * against it until every requirement is met. The nested serializer parses JSON, filling in
 * defaults for count and both flags. For the network it writes the blueprint, then the ingredient
 * entries prefixed by their number, then the remaining fields. Its write and read sides must list
 * the fields in the same order.
 */
package net.dalvetia.sec_of_uni.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.dalvetia.sec_of_uni.init.SURecipes;

import org.jetbrains.annotations.Nullable;

public class AssemblyOfPartsRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack blueprint;
    /**
     * Values are the amount needed for each key stack; the JSON parser also applies the same count
     * to the key stack through m_41764_.
     */
    private final Map<ItemStack, Integer> ingredients;
    private final int cookingTime;
    private final int energyRequired;
    private final ItemStack result;
    /**
     * Both flags are only stored here and exposed through shouldConsumeBlueprint and
     * shouldCopyTags.
     */
    private final boolean consumeBlueprint;
    private final boolean copyTags;

    public AssemblyOfPartsRecipe(ResourceLocation id, ItemStack blueprint, Map<ItemStack, Integer> ingredients,
                               int cookingTime, int energyRequired, ItemStack result, boolean consumeBlueprint, boolean copyTags) {
        this.id = id;
        this.blueprint = blueprint;
        this.ingredients = ingredients;
        this.cookingTime = cookingTime;
        this.energyRequired = energyRequired;
        this.result = result;
        this.consumeBlueprint = consumeBlueprint;
        this.copyTags = copyTags;
    }

    @Override
    public boolean m_5818_(Container inv, Level level) {
        ItemStack blueprintSlot = inv.m_8020_(0);
        // The blueprint is compared with ItemStack.m_41656_ before any part is counted; a mismatch
        // rejects at once.
        if (!ItemStack.m_41656_(blueprintSlot, blueprint)) return false;

        // Counts go into a fresh map so that matching never changes the recipe's own ingredient
        // map.
        Map<ItemStack, Integer> remaining = new HashMap<>();
        for (Map.Entry<ItemStack, Integer> entry : ingredients.entrySet()) {
            remaining.put(entry.getKey().m_41777_(), entry.getValue());
        }

        // Slot 0 holds the blueprint, slots 1-12 hold the parts
        for (int i = 1; i <= 12; i++) {
            ItemStack slotStack = inv.m_8020_(i);
            if (slotStack.m_41619_()) continue;

            // Each occupied slot is credited only to the first remaining entry it matches, then
            // the loop breaks. A slot never counts toward two entries, and any surplus in it is
            // ignored.
            for (Map.Entry<ItemStack, Integer> entry : remaining.entrySet()) {
                ItemStack required = entry.getKey();
                int needed = entry.getValue();

                if (ItemStack.m_41656_(slotStack, required)) {
                    // Example: 3 needed and two slots holding 2 each. The first slot lowers the
                    // need to 1; the second takes min(2, 1) = 1 and removes the entry.
                    int count = Math.min(slotStack.m_41613_(), needed);
                    needed -= count;
                    if (needed <= 0) {
                        // Removing while iterating the entry set is followed at once by break, so
                        // the iterator is not used again after the change.
                        remaining.remove(required);
                    } else {
                        entry.setValue(needed);
                    }
                    break;
                }
            }
        }

        // True only when every entry was satisfied; stacks in slots 1 to 12 that match no entry do
        // not cause a failure.
        return remaining.isEmpty();
    }

    @Override
    public ItemStack m_5874_(Container inv, RegistryAccess registryAccess) {
        // Returns result passed through m_41777_, while m_8043_ below returns the stored result
        // object itself.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int x, int y) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return PartAssemblerRecipeSerializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return SURecipes.PART_ASSEMBLER_TYPE.get();
    }

    public Map<ItemStack, Integer> getIngredientMap() {
        // Returns the live map, not a copy, so changes made by a caller alter what m_5818_ matches
        // against.
        return ingredients;
    }

    public ItemStack getBlueprint() {
        return blueprint;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public int getEnergyRequired() {
        return energyRequired;
    }

    public ItemStack getResult() {
        return result;
    }

    public boolean shouldConsumeBlueprint() {
        return consumeBlueprint;
    }

    public boolean shouldCopyTags() {
        return copyTags;
    }

    public List<ItemStack> getIngredientList() {
        List<ItemStack> list = new ArrayList<>();
        for (Map.Entry<ItemStack, Integer> entry : ingredients.entrySet()) {
            // Each entry becomes the key passed through m_41777_ with m_41764_ applied to the
            // map's count. The list follows the HashMap's iteration order, not the JSON order.
            ItemStack stack = entry.getKey().m_41777_();
            stack.m_41764_(entry.getValue());
            list.add(stack);
        }
        return list;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Built fresh by NonNullList.m_122779_ rather than from the ingredient map;
        // getIngredientList is the way to read the parts.
        return NonNullList.m_122779_();
    }

    public static class PartAssemblerRecipeSerializer implements RecipeSerializer<AssemblyOfPartsRecipe> {

        public static final PartAssemblerRecipeSerializer INSTANCE = new PartAssemblerRecipeSerializer();
        /**
         * Used as the recipe id whenever a caller passes null.
         */
        public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "assembly_of_parts");

        @Override
        public AssemblyOfPartsRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            if (recipeId == null) recipeId = ID;

            JsonObject blueprintJson = serializedRecipe.getAsJsonObject("blueprint");
            ItemStack blueprint = ShapedRecipe.m_151274_(blueprintJson);

            // A HashMap is used, so the order of the JSON array is not kept.
            Map<ItemStack, Integer> ingredients = new HashMap<>();
            JsonArray ingredientsArray = serializedRecipe.getAsJsonArray("ingredients");

            for (int i = 0; i < ingredientsArray.size(); i++) {
                JsonObject ingredientObj = ingredientsArray.get(i).getAsJsonObject();
                ItemStack stack = ShapedRecipe.m_151274_(ingredientObj);
                // count defaults to 1 when absent and is stored both on the stack and as the map
                // value.
                int count = ingredientObj.has("count") ? ingredientObj.get("count").getAsInt() : 1;
                stack.m_41764_(count);
                ingredients.put(stack, count);
            }

            int cookingTime = serializedRecipe.get("cookingtime").getAsInt();
            int energyRequired = serializedRecipe.get("energy").getAsInt();
            ItemStack result = ShapedRecipe.m_151274_(serializedRecipe.getAsJsonObject("result"));

            // Both flags are optional in JSON and default to false.
            boolean consumeBlueprint = serializedRecipe.has("consumeBlueprint") ?
                    serializedRecipe.get("consumeBlueprint").getAsBoolean() : false;
            boolean copyTags = serializedRecipe.has("copyTags") ?
                    serializedRecipe.get("copyTags").getAsBoolean() : false;

            return new AssemblyOfPartsRecipe(recipeId, blueprint, ingredients, cookingTime, energyRequired,
                    result, consumeBlueprint, copyTags);
        }

        @Nullable
        @Override
        public AssemblyOfPartsRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            if (recipeId == null) recipeId = ID;
            try {
                ItemStack blueprint = buffer.m_130267_();
                // The ingredient count written by m_6178_ tells how many stack-and-int pairs
                // follow, so it must be read before the loop.
                int ingredientCount = buffer.readInt();

                Map<ItemStack, Integer> ingredients = new HashMap<>();
                for (int i = 0; i < ingredientCount; i++) {
                    ItemStack stack = buffer.m_130267_();
                    int count = buffer.readInt();
                    ingredients.put(stack, count);
                }

                int cookingTime = buffer.readInt();
                int energyRequired = buffer.readInt();
                ItemStack result = buffer.m_130267_();
                boolean consumeBlueprint = buffer.readBoolean();
                boolean copyTags = buffer.readBoolean();

                return new AssemblyOfPartsRecipe(recipeId, blueprint, ingredients, cookingTime, energyRequired,
                        result, consumeBlueprint, copyTags);
            } catch (Exception e) {
                // Any failure while reading yields an empty-map recipe with f_41583_ stacks, zero
                // values and both flags false, instead of throwing.
                return new AssemblyOfPartsRecipe(recipeId, ItemStack.f_41583_, new HashMap<>(), 0, 0, ItemStack.f_41583_, false, false);
            }
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, AssemblyOfPartsRecipe recipe) {
            try {
                // With no recipe the layout is still complete: a placeholder blueprint, an
                // ingredient count of 0 so no pairs follow, two zero ints, a placeholder result
                // and two false flags.
                if (recipe == null) {
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.writeInt(0);
                    buffer.writeInt(0);
                    buffer.writeInt(0);
                    buffer.m_130055_(ItemStack.f_41583_);
                    buffer.writeBoolean(false);
                    buffer.writeBoolean(false);
                    return;
                }

                buffer.m_130055_(recipe.blueprint != null ? recipe.blueprint : ItemStack.f_41583_);
                // The size goes first so the reader knows how many pairs to consume.
                buffer.writeInt(recipe.ingredients.size());

                for (Map.Entry<ItemStack, Integer> entry : recipe.ingredients.entrySet()) {
                    buffer.m_130055_(entry.getKey() != null ? entry.getKey() : ItemStack.f_41583_);
                    // A null count is written as 0 so each pair stays a full stack-and-int.
                    buffer.writeInt(entry.getValue() != null ? entry.getValue() : 0);
                }

                buffer.writeInt(recipe.cookingTime);
                buffer.writeInt(recipe.energyRequired);
                buffer.m_130055_(recipe.result != null ? recipe.result : ItemStack.f_41583_);
                buffer.writeBoolean(recipe.consumeBlueprint);
                buffer.writeBoolean(recipe.copyTags);
            } catch (Exception e) {
                // On failure the same placeholder layout is written as for a null recipe.
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.writeInt(0);
                buffer.writeInt(0);
                buffer.writeInt(0);
                buffer.m_130055_(ItemStack.f_41583_);
                buffer.writeBoolean(false);
                buffer.writeBoolean(false);
            }
        }
    }
}
