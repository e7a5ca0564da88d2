// Stand-in for Minecraft 1.20.1: an item type with its properties, use and tooltip hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only stack size and rarity; use always passes with the held stack, as there is no food
 * handling like the game's Item has.
 */
public class Item implements ItemLike {
    /** Block -> its BlockItem, filled by BlockItem's constructor (Block.m_5456_ reads it). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.rarity = properties.rarity;
    }

    @Override public Item m_5456_() { return this; }

    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** Forge: hands the client extensions (armour model, ...) to the consumer. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public int getMaxStackSize() { return maxStackSize; }
    public Rarity getRarity() { return rarity; }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.toString().replace(':', '.').replace('/', '.');
    }

    @Override public String toString() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? super.toString() : id.toString(); }

    /**
     * fireResistant and craftRemainder return this without storing anything, unlike the game,
     * where they set fire resistance and the crafting remainder.
     */
    public static class Properties {
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;

        /** stacksTo */
        public Properties m_41487_(int max) { this.maxStackSize = max; return this; }
        /** rarity */
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        /** fireResistant */
        public Properties m_41486_() { return this; }
        /** craftRemainder */
        public Properties m_41495_(Item item) { return this; }
    }
}
