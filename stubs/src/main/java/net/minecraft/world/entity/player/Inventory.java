// Stand-in for Minecraft 1.20.1: a player's 36 main slots (0-8 hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** items (36; 0-8 is the hotbar) */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor (0 feet, 1 legs, 2 chest, 3 head) */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /** Container indices: 0-35 items, 36-39 armour, 40 offhand. */
    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) {
        if (slot < 36) return f_35974_.get(slot);
        return slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(slot - 40);
    }
    @Override public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(slot - 40, stack);
    }

    /** add: tops up the selected slot, the offhand, then main slots holding the same item and tags, then fills
     *  empty main slots. The stack is shrunk by what went in; true when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int[] order = new int[37];
        order[0] = f_35977_; order[1] = 40;
        for (int i = 0, k = 2; i < 36; i++) if (i != f_35977_) order[k++] = i;
        for (int slot : order) {
            if (stack.m_41619_()) break;
            ItemStack there = m_8020_(slot);
            if (there.m_41619_() || !ItemStack.isSameItemSameTags(there, stack)) continue;
            int n = Math.min(stack.m_41613_(), Math.min(there.getMaxStackSize(), m_6893_()) - there.m_41613_());
            if (n > 0) { there.grow(n); stack.m_41774_(n); }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            f_35974_.set(i, stack.split(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
        }
        return stack.m_41619_();
    }
}
