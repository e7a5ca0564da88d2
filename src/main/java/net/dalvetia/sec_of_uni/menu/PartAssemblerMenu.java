/*
 * Builds the part assembler's container with a blueprint slot (handler index 0), a 3-by-4
 * ingredient grid (1-12) and an output slot (13) that refuses insertion. These are followed by 36
 * player slots at menu indices 14-49. The constructor throws IllegalStateException when the block
 * entity has no item handler, so this layout is always present when m_7648_ routes shift-clicks by
 * those index ranges. Progress and energy are read from the ContainerData by position.
 */
package net.dalvetia.sec_of_uni.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUMenus;

public class PartAssemblerMenu extends AbstractContainerMenu {
    private final PartAssemblerBlockEntity blockEntity;
    private final ContainerData data;
    /**
     * Every machine slot wraps this one handler.
     */
    private final IItemHandler itemHandler;

    // UI constants for slot placement
    private static final int BLUEPRINT_X = 44;
    private static final int BLUEPRINT_Y = 63;

    private static final int[] INGREDIENT_X = {44, 62, 80, 98};
    private static final int[] INGREDIENT_Y = {6, 24, 42};

    private static final int RESULT_X = 152;
    private static final int RESULT_Y = 24;

    public PartAssemblerMenu(int pContainerId, Inventory inventory, PartAssemblerBlockEntity blockEntity, ContainerData data) {
        super(SUMenus.PART_ASSEMBLER_MENU.get(), pContainerId);
        this.blockEntity = blockEntity;
        this.data = data;
        // orElseThrow is used instead of ifPresent, so a missing handler stops menu creation
        // rather than leaving the machine slots out and shifting every later index.
        this.itemHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .orElseThrow(() -> new IllegalStateException("No item handler found"));

        // Blueprint slot
        this.m_38897_(new SlotItemHandler(itemHandler, 0, BLUEPRINT_X, BLUEPRINT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return true;
            }
        });

        // Ingredient slots with individual positioning
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 4; col++) {
                // Handler indices run row by row. For example, row 2, col 3 gives 1 + 8 + 3 = 12,
                // the last ingredient, drawn at x 98, y 42.
                int slotIndex = 1 + row * 4 + col;
                this.m_38897_(new SlotItemHandler(itemHandler, slotIndex,
                        INGREDIENT_X[col], INGREDIENT_Y[row]));
            }
        }

        // Result slot
        this.m_38897_(new SlotItemHandler(itemHandler, 13, RESULT_X, RESULT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Output only: items can be taken from slot 13, but the slot refuses every stack
                // placed into it.
                return false;
            }
        });

        // Player inventory
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                // Same layout as the other menus: inventory indices 9-35 in an 18-pixel grid
                // starting at x 8, y 84.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for(int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if(!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();

        // Menu indices below 14 are the blueprint, ingredients and output; their stacks go to the
        // player range 14 to 50 (end exclusive).
        if(index < 14) {
            if(!this.m_38903_(stack, 14, 50, true)) return ItemStack.f_41583_;
        } else {
            // Player stacks go to the range 0 to 13 (end exclusive), which holds the blueprint and
            // ingredient slots and never the output.
            if(!this.m_38903_(stack, 0, 13, false)) return ItemStack.f_41583_;
        }

        // The slot is cleared when the whole stack moved; otherwise m_6654_ is called after the
        // partial move.
        if(stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();

        return original;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The level comes from the player, and the block to match is read from the block entity's
        // current state rather than a fixed registry entry.
        return m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), blockEntity.m_58899_()), player, blockEntity.m_58900_().m_60734_());
    }

    // Progress getters
    public int getProgress() { return data.m_6413_(0); }
    /**
     * Indices 1-3 are read as max progress, stored energy and max energy; index 0 above is
     * progress.
     */
    public int getMaxProgress() { return data.m_6413_(1); }
    public int getEnergyStored() { return data.m_6413_(2); }
    public int getMaxEnergy() { return data.m_6413_(3); }
}
