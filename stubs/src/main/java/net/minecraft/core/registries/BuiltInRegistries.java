// Stand-in for Minecraft 1.20.1: the built-in registries (the same objects as ForgeRegistries).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    /** ITEM */
    public static final Registry<Item> f_257033_ = (Registry<Item>) ForgeRegistries.ITEMS;
}
