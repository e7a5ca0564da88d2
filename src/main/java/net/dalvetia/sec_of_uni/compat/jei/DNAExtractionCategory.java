/*
 * Shows plain DNA extraction recipes in JEI with four input slots, one output slot, and drawn
 * energy and time text. Unlike the alien variant, the output stack comes straight from the
 * recipe's result, so no id tag is added here. The texture, size, icon and coordinates are the
 * same as in AlienDNAExtractionCategory. JEIPlugin links both types to the same click area on the
 * extractor screen, so clicking there lists both categories.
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
import net.dalvetia.sec_of_uni.recipe.DNAExtractionRecipe;

import org.jetbrains.annotations.Nullable;

public class DNAExtractionCategory implements IRecipeCategory<DNAExtractionRecipe> {

    /**
     * Identifier of this category in JEI. It has to differ from the alien category's UID, because
     * both categories are registered side by side.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "dna_extraction");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/dna_extractor/jei.png");
    public static final RecipeType<DNAExtractionRecipe> DNA_EXTRACTION_TYPE = new RecipeType<>(UID, DNAExtractionRecipe.class);

    /**
     * A region 139 by 83 pixels taken from the texture's top-left corner. All the slot and text
     * coordinates below fall inside it.
     */
    private static final int TEXTURE_WIDTH = 139;
    private static final int TEXTURE_HEIGHT = 83;
    private static final int ENERGY_TEXT_X = 80;
    private static final int ENERGY_TEXT_Y = 17;
    private static final int ENERGY_TEXT_COLOR = 0xFF81E1;

    private static final int TIME_TEXT_X = 78;
    private static final int TIME_TEXT_Y = 39;
    private static final int TIME_TEXT_COLOR = 0xFFFFFF;

    private final IDrawable background;
    private final IDrawable icon;

    public DNAExtractionCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(SUBlocks.DNA_EXTRACTOR.get()));
    }

    @Override
    public RecipeType<DNAExtractionRecipe> getRecipeType() {
        return DNA_EXTRACTION_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.sec_of_uni.dna_extraction");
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
    public void setRecipe(IRecipeLayoutBuilder builder, DNAExtractionRecipe recipe, IFocusGroup focuses) {
        // Three inputs at x 19 and x 5 form the left side, and the fourth at (55,35) sits to their
        // right. The output at (117,35) shares that row. All of them must line up with the slots
        // drawn in the texture.
        builder.addSlot(RecipeIngredientRole.INPUT, 19, 11)
                .addItemStack(recipe.getSlot1());

        builder.addSlot(RecipeIngredientRole.INPUT, 5, 35)
                .addItemStack(recipe.getSlot2());

        builder.addSlot(RecipeIngredientRole.INPUT, 19, 59)
                .addItemStack(recipe.getSlot3());


        builder.addSlot(RecipeIngredientRole.INPUT, 55, 35)
                .addItemStack(recipe.getSlot4());

        builder.addSlot(RecipeIngredientRole.OUTPUT, 117, 35)
                .addItemStack(recipe.getResult());
    }

    @Override
    public void draw(DNAExtractionRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        Font font = Minecraft.getInstance().font;

        // Draw Energy requirement
        int energy = recipe.getEnergyRequired();
        String energyText = "\u26a1 " + energy + " FE";
        graphics.drawString(font, energyText, ENERGY_TEXT_X, ENERGY_TEXT_Y, ENERGY_TEXT_COLOR, false);

        // Draw Cooking time
        int cookingTime = recipe.getCookingTime() / 20; // Convert ticks to seconds
        String timeText = "\u23f1 " + cookingTime + "s";
        graphics.drawString(font, timeText, TIME_TEXT_X, TIME_TEXT_Y, TIME_TEXT_COLOR, false);
    }
}
