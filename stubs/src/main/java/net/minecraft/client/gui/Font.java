// Stand-in for Minecraft 1.20.1: the client font; text width is 6 per character here.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.length() * 6; }
}
