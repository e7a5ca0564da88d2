// Stand-in for Minecraft 1.20.1 (+ Forge's Rarity.create): an item's rarity and the colour of its name.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/**
 * A final class, where the game's Rarity is an enum extended by create.
 */
public final class Rarity {
    public static final Rarity COMMON = new Rarity("common", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("uncommon", ChatFormatting.YELLOW);
    public static final Rarity RARE = new Rarity("rare", ChatFormatting.AQUA);
    public static final Rarity EPIC = new Rarity("epic", ChatFormatting.LIGHT_PURPLE);

    public final String name;
    public final ChatFormatting color;

    private Rarity(String name, ChatFormatting color) { this.name = name; this.color = color; }
    public static Rarity create(String name, ChatFormatting color) { return new Rarity(name, color); }
    @Override public String toString() { return name; }
}
