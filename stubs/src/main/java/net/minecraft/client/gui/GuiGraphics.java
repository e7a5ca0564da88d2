// Stand-in for Minecraft 1.20.1: records each draw call in drawn, at screen coordinates (pose translation applied).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public class GuiGraphics {
    /** "blit tex x y u v w h texW texH", "text x y 0xRRGGBB shadow text", "tooltip x y text", "item id count x y", "background". */
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    private String at(int x, int y) {
        Vector3f p = pose.pose().transformPosition(new Vector3f(x, y, 0));
        return Math.round(p.x) + " " + Math.round(p.y);
    }

    private static String num(float f) { return f == (int) f ? String.valueOf((int) f) : String.valueOf(f); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + at(x, y) + " " + num(u) + " " + num(v) + " " + width + " " + height + " " + textureWidth + " " + textureHeight);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + at(x, y) + " " + String.format("0x%06X", color & 0xFFFFFF) + " " + shadow + " " + text);
        return x + font.width(text);
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
        drawn.add("tooltip " + at(mouseX, mouseY) + " " + text.getString());
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + stack.m_41613_() + " " + at(x, y));
    }
}
