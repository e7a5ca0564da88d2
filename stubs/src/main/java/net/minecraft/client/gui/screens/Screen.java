// Stand-in for Minecraft 1.20.1: a screen with its title, font and size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Font f_96547_ = Minecraft.getInstance().font;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.f_96539_ = title; }

    /** Opens the screen at the given window size (what the game does when it shows it). */
    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        init();
    }

    protected void init() {}

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics guiGraphics) { guiGraphics.drawn.add("background"); }
}
