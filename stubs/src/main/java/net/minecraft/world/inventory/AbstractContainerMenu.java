// Stand-in for Minecraft 1.20.1: a menu with real slots, data slots and the game's moveItemStackTo rules.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    /** getType */
    public MenuType<?> m_6772_() { return menuType; }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);
    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** addSlot */
    protected Slot m_38897_(Slot slot) { slot.index = f_38839_.size(); f_38839_.add(slot); return slot; }
    /** addDataSlots */
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    public int getDataCount() { int n = 0; for (ContainerData d : dataSlots) n += d.m_6499_(); return n; }
    public int getData(int id) { for (ContainerData d : dataSlots) { if (id < d.m_6499_()) return d.m_6413_(id); id -= d.m_6499_(); } return 0; }
    /** What the client does on a data sync packet: sets data slot id (counted over all added ContainerData). */
    public void setData(int id, int value) { for (ContainerData d : dataSlots) { if (id < d.m_6499_()) { d.m_8050_(id, value); return; } id -= d.m_6499_(); } }

    /** stillValid: the block at the access position is still the block and the player is within 8 blocks of its centre. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60734_() == block
                && player.m_20238_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 64.0, true);
    }

    /**
     * moveItemStackTo: slots start (inclusive) to end (exclusive), backwards when reverse. First tops up
     * non-empty slots holding the same item and tags (no mayPlace check), then puts the rest into the first
     * empty slot that accepts it. Returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (there.m_41619_() || !ItemStack.isSameItemSameTags(stack, there)) continue;
                int total = there.m_41613_() + stack.m_41613_();
                int max = Math.min(slot.m_6641_(), stack.getMaxStackSize());
                if (total <= max) {
                    stack.m_41764_(0);
                    there.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (there.m_41613_() < max) {
                    stack.m_41774_(max - there.m_41613_());
                    there.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.m_5852_(stack.split(Math.min(stack.m_41613_(), max)));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
