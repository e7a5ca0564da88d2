/*
 * Client screen for the recycler menu. Each frame it draws the 176x166 background, then a
 * left-to-right progress arrow and a bottom-to-top energy bar, both sized from the menu's progress
 * and energy getters. The bar sits near the right edge of the background. The full render pass
 * adds an "N / M FE" tooltip while the cursor is over the bar, and only the inventory label is
 * drawn, at fixed coordinates, with no title.
 */
package net.dalvetia.sec_of_uni.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.dalvetia.sec_of_uni.menu.RecyclerMenu;

public class RecyclerScreen extends AbstractContainerScreen<RecyclerMenu> {

    private static final ResourceLocation BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/recycler/background.png");

    private static final ResourceLocation ARROW_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/recycler/arrow.png");

    private static final ResourceLocation ENERGY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/recycler/energy.png");

    // Texture is 176x166, so UV mapping is 1:1
    private static final int GUI_WIDTH = 176;
    private static final int GUI_HEIGHT = 166;

    // Arrow: starts at (61, 8)
    private static final int ARROW_X = 61;
    private static final int ARROW_Y = 8;
    private static final int ARROW_WIDTH = 89;
    /**
     * The arrow is revealed by width only; once any column is filled, its full 66-pixel height is
     * drawn.
     */
    private static final int ARROW_HEIGHT = 66;

    // Energy bar: vertical bar
    private static final int ENERGY_X = 152;
    /**
     * The bar spans x 152 to 168 of the 176-wide background.
     */
    private static final int ENERGY_Y = 10;
    private static final int ENERGY_WIDTH = 16;
    private static final int ENERGY_HEIGHT = 65;

    public RecyclerScreen(RecyclerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = GUI_WIDTH;
        // Only the background size is set here; the label offsets are not set, and m_280003_ does
        // not read them.
        this.f_97727_ = GUI_HEIGHT;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int x = this.f_97735_;
        int y = this.f_97736_;

        // Draw main background
        RenderSystem.setShaderTexture(0, BACKGROUND);
        guiGraphics.m_280163_(BACKGROUND, x, y, 0, 0, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);

        // Draw arrow progress (left to right)
        drawArrow(guiGraphics, x, y);

        // Draw energy bar
        drawEnergyBar(guiGraphics, x, y);
    }

    /**
     * Draws the progress arrow - fills from left to right.
     */
    private void drawArrow(GuiGraphics guiGraphics, int x, int y) {
        int progress = this.f_97732_.getProgress();
        if (progress <= 0) return;

        int maxProgress = this.f_97732_.getMaxProgress();
        // E.g. progress 1 of 200 gives 89 * 0.005 = 0.445, floored to 0, so the next check
        // returns; the arrow first appears at progress 3, since 89 * 0.015 = 1.335.
        int filledWidth = (int) (ARROW_WIDTH * ((float) progress / maxProgress));
        if (filledWidth <= 0) return;

        RenderSystem.setShaderTexture(0, ARROW_TEXTURE);
        guiGraphics.m_280163_(ARROW_TEXTURE,
                x + ARROW_X, y + ARROW_Y,
                0, 0,
                filledWidth, ARROW_HEIGHT,
                ARROW_WIDTH, ARROW_HEIGHT
        );
    }

    /**
     * Draws the energy bar - fills from bottom to top.
     */
    private void drawEnergyBar(GuiGraphics guiGraphics, int x, int y) {
        int energyStored = this.f_97732_.getEnergyStored();
        int maxEnergy = this.f_97732_.getMaxEnergy();
        // Returning on a zero capacity also keeps the division below from dividing by zero.
        if (maxEnergy <= 0 || energyStored <= 0) return;

        int filledHeight = (int) (ENERGY_HEIGHT * ((float) energyStored / maxEnergy));
        if (filledHeight <= 0) return;

        RenderSystem.setShaderTexture(0, ENERGY_TEXTURE);
        // The unfilled height offsets both the screen y and the texture v, so the texture's bottom
        // stays aligned with the bar's bottom; with 50 of 100 FE, 65 * 0.5 = 32.5 floors to 32
        // rows, drawn starting 33 rows down.
        guiGraphics.m_280163_(ENERGY_TEXTURE,
                x + ENERGY_X, y + ENERGY_Y + (ENERGY_HEIGHT - filledHeight),
                0, ENERGY_HEIGHT - filledHeight,
                ENERGY_WIDTH, filledHeight,
                ENERGY_WIDTH, ENERGY_HEIGHT
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);

        // Energy tooltip
        if (mouseX >= this.f_97735_ + ENERGY_X &&
                mouseX <= this.f_97735_ + ENERGY_X + ENERGY_WIDTH &&
                mouseY >= this.f_97736_ + ENERGY_Y &&
                mouseY <= this.f_97736_ + ENERGY_Y + ENERGY_HEIGHT) {

            int energy = this.f_97732_.getEnergyStored();
            int maxEnergy = this.f_97732_.getMaxEnergy();
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237113_(String.format("%d / %d FE", energy, maxEnergy)),
                    mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draw "Inventory" label above player inventory
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_,
                8, 72, 0x404040, false);
    }
}
