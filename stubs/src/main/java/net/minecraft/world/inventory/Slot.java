// Stand-in for Minecraft 1.20.1: one slot of a menu, looking at one index of a Container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    /** Index of this slot in its menu (set by addSlot). */
    public int index;
    /** x, y: position in the screen */
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.f_40220_ = x; this.f_40221_ = y; }

    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /** set */
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    /** setChanged */
    public void m_6654_() { container.m_6596_(); }
    /** getMaxStackSize */
    public int m_6641_() { return container.m_6893_(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); }
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }
    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
}
