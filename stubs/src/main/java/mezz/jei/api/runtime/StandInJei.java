// Stand-in for JEI: runs the plugins' registration (subtypes, categories, recipes, gui handlers) and keeps what they registered.
package mezz.jei.api.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StandInJei implements ISubtypeRegistration, IRecipeCategoryRegistration, IRecipeRegistration,
        IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypes = new LinkedHashMap<>();

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {}

    /**
     * Only these four plugin hooks run, in this order; JEI also calls others, such as
     * registerIngredients, registerRecipeCatalysts and registerRecipeTransferHandlers, which are
     * never called here.
     */
    public static StandInJei run(List<IModPlugin> plugins) {
        StandInJei jei = new StandInJei();
        plugins.forEach(p -> p.registerItemSubtypes(jei));
        plugins.forEach(p -> p.registerCategories(jei));
        plugins.forEach(p -> p.registerRecipes(jei));
        plugins.forEach(p -> p.registerGuiHandlers(jei));
        return jei;
    }

    @Override
    public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        if (subtypes.putIfAbsent(item, interpreter) != null) throw new IllegalArgumentException("Subtype interpreter already registered for " + item);
    }

    /** The JEI subtype id of a stack ("" when its item has no interpreter). */
    public String subtypeOf(ItemStack stack) {
        IIngredientSubtypeInterpreter<ItemStack> interpreter = subtypes.get(stack.m_41720_());
        return interpreter == null ? "" : interpreter.apply(stack, UidContext.Ingredient);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            if (category(category.getRecipeType()) != null) throw new IllegalArgumentException("Duplicate category " + category.getRecipeType());
            categories.add(category);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        for (IRecipeCategory<?> c : categories) if (c.getRecipeType().equals(type)) return (IRecipeCategory<T>) c;
        return null;
    }

    @Override
    public IJeiHelpers getJeiHelpers() { return this; }

    @Override
    public IGuiHelper getGuiHelper() { return this; }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        if (category(recipeType) == null) throw new IllegalArgumentException("No category for " + recipeType);
        recipes.computeIfAbsent(recipeType, k -> new ArrayList<>()).addAll(added);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screenClass, int x, int y, int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(screenClass, x, y, width, height, List.of(recipeTypes)));
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(width, height, (g, x, y) -> g.m_280163_(texture, x, y, u, v, width, height, 256, 256));
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable(16, 16, (g, x, y) -> { if (ingredient instanceof ItemStack s) g.renderItem(s, x, y); });
    }

    /** Lays out one recipe with its category. */
    public <T> Layout layout(IRecipeCategory<T> category, T recipe) {
        Layout layout = new Layout();
        // setRecipe always gets an empty focus group here, while JEI passes what the user is
        // currently looking up.
        category.setRecipe(layout, recipe, new IFocusGroup() {});
        return layout;
    }

    /** Draws one recipe as JEI shows it: background, then the category's own drawing. */
    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics g = new GuiGraphics();
        if (category.getBackground() != null) category.getBackground().draw(g, 0, 0);
        // The category's draw gets an empty slots view and a mouse position of 0,0, unlike JEI,
        // which passes the laid-out slots and the mouse position relative to the recipe.
        category.draw(recipe, new IRecipeSlotsView() {}, g, 0, 0);
        return g;
    }

    public interface Painter { void paint(GuiGraphics g, int x, int y); }

    public record Drawable(int getWidth, int getHeight, Painter painter) implements IDrawable {
        @Override
        public void draw(GuiGraphics guiGraphics, int x, int y) { painter.paint(guiGraphics, x, y); }
    }

    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> stacks = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
    }

    public static class Layout implements IRecipeLayoutBuilder {
        public final List<Slot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }
    }
}
