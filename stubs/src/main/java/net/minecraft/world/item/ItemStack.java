// Stand-in for Minecraft 1.20.1: a count of one item with an optional NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A count of one item with an optional tag; damage, custom names, enchantments and capabilities,
 * which the game's stack carries, are not modelled.
 */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    /** getItem: AIR when empty. */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }
    /** shrink */
    public void m_41774_(int amount) { m_41764_(count - amount); }
    public void grow(int amount) { m_41764_(count + amount); }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }
    /**
     * The game also treats a damaged damageable stack as unstackable; here only the maximum size
     * counts.
     */
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public Rarity getRarity() { return m_41720_().getRarity(); }

    /** Splits off up to amount items into a new stack. */
    public ItemStack split(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(n);
        m_41774_(n);
        return out;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack copyWithCount(int count) { ItemStack copy = m_41777_(); copy.m_41764_(count); return copy; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() { if (tag == null) m_41751_(new CompoundTag()); return tag; }
    /** getTag */
    public CompoundTag m_41783_() { return tag; }
    /** hasTag */
    public boolean m_41782_() { return !m_41619_() && tag != null; }
    /** setTag */
    public void m_41751_(CompoundTag tag) { if (this != f_41583_) this.tag = tag; }

    /** is(TagKey): the item's id is listed in the tag. */
    public boolean m_204117_(TagKey<Item> tagKey) { return !m_41619_() && tagKey.holds(item); }

    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        if (!m_41656_(a, b)) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        return Objects.equals(a.tag, b.tag);
    }

    /** save: id, Count and tag into the given compound. */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** of: reads what save wrote; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(in.m_128461_("id")));
        if (item == null || item == Items.AIR) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").m_6426_();
        return stack.m_41619_() ? f_41583_ : stack;
    }

    /** getHoverName */
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    /** Name line (in the rarity colour), the item's appendHoverText lines, then ItemTooltipEvent listeners. */
    /** getTooltipLines */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // Unlike the game, the name line ignores a custom name, and no enchantment, attribute or
        // advanced-id lines are added.
        lines.add(Component.m_237115_(m_41720_().getDescriptionId()).m_130940_(getRarity().color));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @Override public String toString() { return m_41619_() ? "0 air" : count + " " + item; }
}
