package net.dalvetia.sec_of_uni.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.dalvetia.sec_of_uni.menu.DNAExtractorMenu;

/**
 * Extractor screen: a background, a progress arrow filling left to right, an energy bar filling
 * bottom up, and an energy tooltip over the bar.
 */
public class DNAExtractorScreen extends AbstractContainerScreen<DNAExtractorMenu> {

    private static final ResourceLocation BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/dna_extractor/background.png");

    private static final ResourceLocation ARROW_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/dna_extractor/arrow.png");

    private static final ResourceLocation ENERGY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/gui/dna_extractor/energy.png");

    // Texture is 176x166, so UV mapping is 1:1
    private static final int GUI_WIDTH = 176;
    private static final int GUI_HEIGHT = 166;

    // Arrow from template: starts at (57, 14), ends at (151, 72)
    private static final int ARROW_X = 57;
    private static final int ARROW_Y = 14;
    /**
     * Width and height are end minus start: 151 - 57 = 94 and 72 - 14 = 58.
     */
    private static final int ARROW_WIDTH = 94;
    private static final int ARROW_HEIGHT = 58;

    // Energy bar from template: starts at (8, 10), ends at (24, 75)
    private static final int ENERGY_X = 8;
    private static final int ENERGY_Y = 10;
    /**
     * 24 - 8 = 16 and 75 - 10 = 65. The tooltip hit box reuses these numbers.
     */
    private static final int ENERGY_WIDTH = 16;
    private static final int ENERGY_HEIGHT = 65;

    public DNAExtractorScreen(DNAExtractorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;

        // Title at top
        this.f_97728_ = 90;
        this.f_97729_ = 6;

        // "Inventory" label above player inventory
        this.f_97730_ = 100;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Reset the tint to opaque white so the textures draw in their own colors.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int x = this.f_97735_;
        int y = this.f_97736_;

        // Draw main background - 1:1 pixel mapping
        RenderSystem.setShaderTexture(0, BACKGROUND);
        // The background goes first so the arrow and energy bar are drawn over it.
        guiGraphics.m_280163_(BACKGROUND, x, y, 0, 0, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);

        // Draw arrow progress
        drawArrow(guiGraphics, x, y);

        // Draw energy bar
        drawEnergyBar(guiGraphics, x, y);
    }

    /**
     * Draws the progress arrow showing crafting progress.
     */
    private void drawArrow(GuiGraphics guiGraphics, int x, int y) {
        int progress = this.f_97732_.getProgress();
        if (progress <= 0) return;

        int maxProgress = this.f_97732_.getMaxProgress();
        // This guard means the division below never divides by zero.
        if (maxProgress <= 0) return;

        // Calculate fill width as percentage of arrow width
        int filledWidth = (int) (ARROW_WIDTH * ((float) progress / maxProgress));
        // The float cast avoids integer division, which would give 0 until progress reaches the
        // max. The cast truncates: 50 of 100 gives 47 of 94 pixels, and anything under 1/94 of the
        // max gives 0, so nothing is drawn.
        if (filledWidth <= 0) return;

        // Draw from the arrow texture, revealing left to right
        RenderSystem.setShaderTexture(0, ARROW_TEXTURE);
        // Only filledWidth columns of the 94-wide texture are read, so the arrow is cropped on the
        // right, not stretched.
        guiGraphics.m_280163_(ARROW_TEXTURE,
                x + ARROW_X, y + ARROW_Y,  // destination
                0, 0,                      // source u, v
                filledWidth, ARROW_HEIGHT, // size to draw
                ARROW_WIDTH, ARROW_HEIGHT  // texture size
        );
    }

    /**
     * Draws the energy bar showing stored energy.
     */
    private void drawEnergyBar(GuiGraphics guiGraphics, int x, int y) {
        int energyStored = this.f_97732_.getEnergyStored();
        int maxEnergy = this.f_97732_.getMaxEnergy();
        if (maxEnergy <= 0 || energyStored <= 0) return;

        // Calculate filled height as percentage of energy bar height (draws from bottom up)
        int filledHeight = (int) (ENERGY_HEIGHT * ((float) energyStored / maxEnergy));
        // Example: 500 of 1000 FE gives (int) 32.5 = 32 rows. Drawing then starts 33 rows down.
        if (filledHeight <= 0) return;

        // Draw from bottom of bar upwards
        RenderSystem.setShaderTexture(0, ENERGY_TEXTURE);
        // The screen offset and the texture v use the same value, so screen and texture rows line
        // up. The top is cropped and the bottom stays anchored.
        guiGraphics.m_280163_(ENERGY_TEXTURE,
                x + ENERGY_X, y + ENERGY_Y + (ENERGY_HEIGHT - filledHeight),  // destination (bottom aligned)
                0, ENERGY_HEIGHT - filledHeight,  // source u, v (start from bottom of texture)
                ENERGY_WIDTH, filledHeight,       // size to draw
                ENERGY_WIDTH, ENERGY_HEIGHT       // texture size
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after everything else so it sits on top. Its bounds are inclusive
        // on both sides, so the hover area is one pixel wider and taller than the bar.
        this.m_280072_(guiGraphics, mouseX, mouseY);

        // Render energy tooltip when hovering over energy bar
        if (mouseX >= this.f_97735_ + ENERGY_X &&
                mouseX <= this.f_97735_ + ENERGY_X + ENERGY_WIDTH &&
                mouseY >= this.f_97736_ + ENERGY_Y &&
                mouseY <= this.f_97736_ + ENERGY_Y + ENERGY_HEIGHT) {

            // Shown even at 0 energy, when the bar itself draws nothing.
            int energy = this.f_97732_.getEnergyStored();
            int maxEnergy = this.f_97732_.getMaxEnergy();
            guiGraphics.m_280557_(this.f_96547_,
                    Component.m_237113_(String.format("%d / %d FE", energy, maxEnergy)),
                    mouseX, mouseY);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draw title
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_,
                this.f_97728_, this.f_97729_, 0x404040, false);

        // Draw "Inventory" label above player inventory
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_,
                this.f_97730_, this.f_97731_, 0x404040, false);
    }
}
