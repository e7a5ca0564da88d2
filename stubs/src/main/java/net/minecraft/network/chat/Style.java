// Stand-in for Minecraft 1.20.1: the style of a text component (colour and formats), immutable.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Keeps only the colour and five format flags; the game's style also holds click and hover events,
 * insertion text and a font.
 */
public record Style(TextColor color, boolean bold, boolean italic, boolean underlined, boolean strikethrough, boolean obfuscated) {
    public static final Style EMPTY = new Style(null, false, false, false, false, false);

    public TextColor getColor() { return color; }

    /** withColor(rgb) */
    public Style m_178520_(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
    public Style withColor(TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withColor(ChatFormatting f) { return f.isColor() ? withColor(TextColor.fromRgb(f.getColor())) : this; }

    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return withColor(f);
        return new Style(color, bold || f == ChatFormatting.BOLD, italic || f == ChatFormatting.ITALIC,
                underlined || f == ChatFormatting.UNDERLINE, strikethrough || f == ChatFormatting.STRIKETHROUGH,
                obfuscated || f == ChatFormatting.OBFUSCATED);
    }
    public Style applyFormats(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = s.applyFormat(f);
        return s;
    }
}
