// Stand-in for Minecraft 1.20.1: chat colours and formats.
package net.minecraft;

/**
 * Omits BLACK, DARK_BLUE, DARK_AQUA, DARK_RED and DARK_GRAY, which Minecraft's enum has.
 */
public enum ChatFormatting {
    DARK_GREEN('2', 0x00AA00), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null),
    RESET('r', null);

    private final char code;
    private final Integer color;

    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }

    public boolean isColor() { return color != null; }
    public Integer getColor() { return color; }
    @Override public String toString() { return "\u00a7" + code; }
}
