// Stand-in for Minecraft 1.20.1: the vanilla items the mod names. Ids: AIR is unregistered; the bucket is
// minecraft:bucket (the mod's buckets return it); the others are registered under their field names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    /** bucket */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42416_ = register("f_42416_", new Item(new Item.Properties()));
    public static final Item f_151049_ = register("f_151049_", new Item(new Item.Properties()));
    public static final Item f_42686_ = register("f_42686_", new Item(new Item.Properties()));
    public static final Item f_42729_ = register("f_42729_", new Item(new Item.Properties()));

    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), item);
        return item;
    }
}
