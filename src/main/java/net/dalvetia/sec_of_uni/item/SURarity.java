/*
 * Three Rarity values created with Rarity.create when the class loads, each pairing a name with a
 * chat colour: cosmic green, radioactive dark purple and plush dark green.
 */
package net.dalvetia.sec_of_uni.item;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class SURarity {
    public static Rarity COSMIC = Rarity.create("cosmic", ChatFormatting.GREEN);
    public static Rarity RADIOACTIVE = Rarity.create("radioactive", ChatFormatting.DARK_PURPLE);
    public static Rarity PLUSH = Rarity.create("plush", ChatFormatting.DARK_GREEN);
}
