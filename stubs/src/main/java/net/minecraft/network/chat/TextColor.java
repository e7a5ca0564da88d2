// Stand-in for Minecraft 1.20.1: an RGB text colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public int getValue() { return value; }
    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }
}
