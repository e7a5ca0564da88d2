// Stand-in for Minecraft 1.20.1: a recipe over a container.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, it has no getRemainingItems, isSpecial, getGroup or other defaults besides
 * getIngredients.
 */
public interface Recipe<C extends Container> {
    /** matches(container, level) */
    boolean m_5818_(C container, Level level);
    /** assemble(container, registryAccess) */
    ItemStack m_5874_(C container, RegistryAccess registryAccess);
    /** canCraftInDimensions(width, height) */
    boolean m_8004_(int width, int height);
    /** getResultItem(registryAccess) */
    ItemStack m_8043_(RegistryAccess registryAccess);
    /** getId() */
    ResourceLocation m_6423_();
    /** getSerializer() */
    RecipeSerializer<?> m_7707_();
    /** getType() */
    RecipeType<?> m_6671_();
    /** getIngredients() */
    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
}
