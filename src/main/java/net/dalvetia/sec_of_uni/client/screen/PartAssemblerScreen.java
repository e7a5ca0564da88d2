/*
 * Client screen for the part assembler menu. Each frame it draws a 176x166 background, then
 * overlays a progress arrow and an energy bar whose filled sizes come from the menu's progress and
 * energy getters. The arrow reveals its texture from the left and the bar from the bottom, by
 * cropping the draw size rather than scaling. The full render pass adds an "N / M FE" tooltip
 * while isHovering reports the cursor over the bar, and only the inventory label is drawn, with no
 * title.
 */
package net.dalvetia.sec_of_uni.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.dalvetia.sec_of_uni.menu.PartAssemblerMenu;

public class PartAssemblerScreen extends AbstractContainerScreen<PartAssemblerMenu> {

    private static final ResourceLocation BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/part_assembler/background.png");

    private static final ResourceLocation ARROW_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/part_assembler/arrow.png");

    private static final ResourceLocation ENERGY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/part_assembler/energy.png");

    // Texture is 176x166, so UV mapping is 1:1
    private static final int GUI_WIDTH = 176;
    /**
     * These are passed as both the draw size and the texture size for the background, so one
     * texture pixel maps to one screen pixel; the image must match them.
     */
    private static final int GUI_HEIGHT = 166;

    // Arrow: starts at (115, 19)
    private static final int ARROW_X = 115;
    private static final int ARROW_Y = 19;
    private static final int ARROW_WIDTH = 35;
    private static final int ARROW_HEIGHT = 26;

    // Energy bar: starts at (7, 10)
    private static final int ENERGY_X = 7;
    private static final int ENERGY_Y = 10;
    private static final int ENERGY_WIDTH = 16;
    /**
     * ENERGY_HEIGHT is the full height that stored/max energy scales, and it is also passed as the
     * energy texture's height.
     */
    private static final int ENERGY_HEIGHT = 64;

    public PartAssemblerScreen(PartAssemblerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;

        // "Inventory" label above player inventory
        this.f_97730_ = 100;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int x = this.f_97735_;
        int y = this.f_97736_;

        // Draw main background - 1:1 pixel mapping
        guiGraphics.m_280163_(BACKGROUND, x, y, 0, 0, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);

        // Draw arrow progress
        drawArrow(guiGraphics, x, y);

        // Draw energy bar
        drawEnergyBar(guiGraphics, x, y);
    }

    /**
     * Draws the progress arrow showing crafting progress (left to right).
     */
    private void drawArrow(GuiGraphics guiGraphics, int x, int y) {
        int progress = this.f_97732_.getProgress();
        if (progress <= 0) return;

        // Float division keeps the ratio fractional before the int cast floors it; e.g. progress
        // 50 of 100 gives 35 * 0.5 = 17.5, drawn as 17 columns.
        int filledWidth = (int) (ARROW_WIDTH * ((float) progress / this.f_97732_.getMaxProgress()));
        if (filledWidth <= 0) return;

        guiGraphics.m_280163_(ARROW_TEXTURE,
                x + ARROW_X, y + ARROW_Y,
                0, 0,
                filledWidth, ARROW_HEIGHT,
                ARROW_WIDTH, ARROW_HEIGHT
        );
    }

    /**
     * Draws the energy bar showing stored energy (bottom to top).
     */
    private void drawEnergyBar(GuiGraphics guiGraphics, int x, int y) {
        int energyStored = this.f_97732_.getEnergyStored();
        int maxEnergy = this.f_97732_.getMaxEnergy();
        // Returning on a zero capacity also keeps the division below from dividing by zero; an
        // empty bar draws nothing.
        if (maxEnergy <= 0 || energyStored <= 0) return;

        int filledHeight = (int) (ENERGY_HEIGHT * ((float) energyStored / maxEnergy));
        if (filledHeight <= 0) return;

        // Both the screen y and the texture v are shifted down by the unfilled height; e.g. 3000
        // of 10000 FE gives 64 * 0.3 = 19.2, floored to 19 rows, so the texture's bottom 19 rows
        // are drawn starting 45 rows down.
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
        if (isHovering(ENERGY_X, ENERGY_Y, ENERGY_WIDTH, ENERGY_HEIGHT, mouseX, mouseY)) {
            int energy = this.f_97732_.getEnergyStored();
            int maxEnergy = this.f_97732_.getMaxEnergy();
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237113_(String.format("%d / %d FE", energy, maxEnergy)),
                    mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draw "Inventory" label above player inventory; no title is drawn
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_,
                this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /**
     * Takes a rectangle relative to the background origin; both edges are inclusive, so a 16x64
     * area accepts 17 columns and 65 rows.
     */
    private boolean isHovering(int x, int y, int width, int height, int mouseX, int mouseY) {
        return mouseX >= this.f_97735_ + x && mouseX <= this.f_97735_ + x + width &&
                mouseY >= this.f_97736_ + y && mouseY <= this.f_97736_ + y + height;
    }
}
