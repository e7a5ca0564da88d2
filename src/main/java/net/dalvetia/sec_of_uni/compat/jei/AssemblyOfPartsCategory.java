/*
 * Shows part assembler recipes in JEI with a blueprint slot, a grid of up to twelve ingredient
 * slots, one result slot, and drawn text for energy and time. setRecipe places the ingredients
 * into the grid in list order, row by row. draw writes the recipe's energy and its duration in
 * whole seconds onto the background. Every position is a fixed constant tied to the layout of the
 * texture.
 */
package net.dalvetia.sec_of_uni.compat.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.recipe.AssemblyOfPartsRecipe;

import org.jetbrains.annotations.Nullable;

public class AssemblyOfPartsCategory implements IRecipeCategory<AssemblyOfPartsRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "assembly_of_parts");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/part_assembler/jei.png");
    /**
     * JEIPlugin registers the recipes and the assembler screen's click area under this type.
     */
    public static final RecipeType<AssemblyOfPartsRecipe> PART_ASSEMBLER_TYPE = new RecipeType<>(UID, AssemblyOfPartsRecipe.class);

    private static final int TEXTURE_WIDTH = 134;
    private static final int TEXTURE_HEIGHT = 83;

    private static final int BLUEPRINT_X          = 5;
    private static final int BLUEPRINT_Y          = 63;

    /**
     * Column x positions and row y positions of the ingredient grid, four wide and three tall,
     * with each step 18 pixels apart.
     */
    private static final int[] INGREDIENT_X       = { 5, 23, 41, 59 };
    private static final int[] INGREDIENT_Y       = { 6, 24, 42 };

    private static final int RESULT_X             = 113;
    private static final int RESULT_Y             = 24;

    private static final int ENERGY_TEXT_X        = 31;
    private static final int ENERGY_TEXT_Y        = 67;
    private static final int ENERGY_TEXT_COLOR    = 0xFF81E1;

    private static final int TIME_TEXT_X          = 86;
    private static final int TIME_TEXT_Y          = 28;
    private static final int TIME_TEXT_COLOR      = 0xFFFFFF;

    private final IDrawable background;
    private final IDrawable icon;

    public AssemblyOfPartsCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        this.icon       = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(SUBlocks.PART_ASSEMBLER.get()));
    }

    @Override
    public RecipeType<AssemblyOfPartsRecipe> getRecipeType() {
        return PART_ASSEMBLER_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.sec_of_uni.assembly_of_parts");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AssemblyOfPartsRecipe recipe, IFocusGroup focuses) {
        // Blueprint slot
        builder.addSlot(RecipeIngredientRole.INPUT,
                        BLUEPRINT_X,
                        BLUEPRINT_Y)
                .addItemStack(recipe.getBlueprint());

        // Ingredient grid (up to 3x4 = 12 slots)
        int idx = 0;

        // Ingredients fill left to right, then top to bottom. For example, index 5 gives row 1,
        // column 1, which is a slot at (23,24). An empty list leaves the grid blank, and any
        // entries after the twelfth are never shown.
        for (ItemStack ingredient : recipe.getIngredientList()) {
            if (idx >= 12) break;

            // The row comes from dividing by 4 and the column from the remainder by 4, matching
            // the four entries of INGREDIENT_X. Changing the grid width means changing this 4, the
            // 12 limit and both arrays together.
            int row = idx / 4;
            int col = idx % 4;

            builder.addSlot(RecipeIngredientRole.INPUT,
                            INGREDIENT_X[col],
                            INGREDIENT_Y[row])
                    .addItemStack(ingredient);

            idx++;
        }

        // Result slot
        builder.addSlot(RecipeIngredientRole.OUTPUT,
                        RESULT_X,
                        RESULT_Y)
                .addItemStack(recipe.getResult());
    }

    @Override
    public void draw(AssemblyOfPartsRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        Font font = Minecraft.getInstance().font;

        // Draw Energy requirement
        int energy = recipe.getEnergyRequired();
        String energyText = "\u26a1 " + energy + " FE";
        graphics.drawString(font, energyText, ENERGY_TEXT_X, ENERGY_TEXT_Y, ENERGY_TEXT_COLOR, false);

        // Draw Cooking time
        int cookingTime = recipe.getCookingTime() / 20; // ticks to seconds
        String timeText = cookingTime + "s";
        graphics.drawString(font, timeText, TIME_TEXT_X, TIME_TEXT_Y, TIME_TEXT_COLOR, false);
    }
}
