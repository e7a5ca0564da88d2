// Stand-in for Forge: a menu slot over one slot of an IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final SimpleContainer NO_CONTAINER = new SimpleContainer(0);
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(NO_CONTAINER, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }
    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); m_6654_(); }
    @Override public void m_6654_() {}
    @Override public int m_6641_() { return itemHandler.getSlotLimit(index); }
    /** How much of this stack would fit in the emptied slot: the handler's limit and the stack's maximum. */
    @Override public int getMaxStackSize(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize()); }
}
