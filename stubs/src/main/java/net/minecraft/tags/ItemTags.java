// Stand-in for Minecraft 1.20.1 (with Forge's create): item tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static TagKey<Item> create(ResourceLocation location) { return TagKey.m_203882_(Registries.ITEM, location); }
}
