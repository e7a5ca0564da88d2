/*
 * Shows alien DNA extraction recipes in JEI as four input slots and one output slot on a fixed
 * background, with text drawn for energy and duration. The result is not read from the recipe.
 * setRecipe builds a DNA container stack and stamps the recipe's alien id onto it, and the
 * plugin's subtype interpreter later uses that id to tell containers apart. The category uses the
 * same texture, size, icon and text positions as DNAExtractionCategory, so the two look alike in
 * JEI.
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
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.recipe.AlienDNAExtractionRecipe;

import org.jetbrains.annotations.Nullable;

public class AlienDNAExtractionCategory implements IRecipeCategory<AlienDNAExtractionRecipe> {

    /**
     * Key under which JEI stores this category. The plugin uses ALIEN_DNA_EXTRACTION_TYPE both to
     * add the recipes and to link the extractor screen's click area.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "alien_dna_extraction");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/dna_extractor/jei.png");
    public static final RecipeType<AlienDNAExtractionRecipe> ALIEN_DNA_EXTRACTION_TYPE = new RecipeType<>(UID, AlienDNAExtractionRecipe.class);

    /**
     * Width and height of the area cut from the texture's top-left corner. All slot and text
     * coordinates below are relative to this area.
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

    public AlienDNAExtractionCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(SUBlocks.DNA_EXTRACTOR.get()));
    }

    @Override
    public RecipeType<AlienDNAExtractionRecipe> getRecipeType() {
        return ALIEN_DNA_EXTRACTION_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.sec_of_uni.alien_dna_extraction");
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
    public void setRecipe(IRecipeLayoutBuilder builder, AlienDNAExtractionRecipe recipe, IFocusGroup focuses) {
        // The input slots at (19,11), (5,35), (19,59) and (55,35) must match the slots drawn in
        // the texture. Moving one without editing the image leaves its item off the drawn slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 19, 11)
                .addItemStack(recipe.getSlot1());

        builder.addSlot(RecipeIngredientRole.INPUT, 5, 35)
                .addItemStack(recipe.getSlot2());

        builder.addSlot(RecipeIngredientRole.INPUT, 19, 59)
                .addItemStack(recipe.getSlot3());


        builder.addSlot(RecipeIngredientRole.INPUT, 55, 35)
                .addItemStack(recipe.getSlot4());

        // A fresh stack is made on every call, so tagging it with the alien id does not touch any
        // stack used elsewhere.
        ItemStack stack = new ItemStack(SUItems.DNA_CONTAINER.get());

        DNAContainer.setAlienIdTag(stack, recipe.getAlienId());

        builder.addSlot(RecipeIngredientRole.OUTPUT, 117, 35)
                .addItemStack(stack);
    }

    @Override
    public void draw(AlienDNAExtractionRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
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
