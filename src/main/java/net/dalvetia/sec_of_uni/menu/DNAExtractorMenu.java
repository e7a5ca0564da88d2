/*
 * Builds the container for the DNA extractor block entity. It adds five machine slots from the
 * block entity's item handler first, then 27 main-inventory slots and 9 hotbar slots, so menu
 * indices 0-4 belong to the machine and 5-40 to the player. m_7648_ relies on that fixed order to
 * route shift-clicked stacks between the two ranges. m_6875_ ties the menu to the extractor's
 * position, and the four getters read values from the ContainerData passed to m_38884_ at the end
 * of the constructor.
 */
package net.dalvetia.sec_of_uni.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUMenus;

public class DNAExtractorMenu extends AbstractContainerMenu {
    private final DNAExtractorBlockEntity blockEntity;
    private final Level level;
    /**
     * Holds four ints that the getters below read by position.
     */
    private final ContainerData data;

    public DNAExtractorMenu(int pContainerId, Inventory inventory, DNAExtractorBlockEntity blockEntity, ContainerData data) {
        super(SUMenus.DNA_EXTRACTOR_MENU.get(), pContainerId);
        this.blockEntity = blockEntity;
        // The level is read through the inventory's f_35978_ and kept only for the validity check
        // in m_6875_.
        this.level = inventory.f_35978_.m_9236_();
        this.data = data;

        // Machine slots are added only when the block entity exposes an item handler. The fixed
        // index ranges in m_7648_ assume these five slots come first, ahead of every player slot.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Slot 0
            this.m_38897_(new SlotItemHandler(handler, 0, 54, 11) {
                @Override
                public int m_6641_() {
                    return 1; // Holds a single item
                }
            });

            // Slot 1
            this.m_38897_(new SlotItemHandler(handler, 1, 40, 35) {
                @Override
                public int m_6641_() {
                    return 1; // Holds a single item
                }
            });

            // Slot 2
            this.m_38897_(new SlotItemHandler(handler, 2, 54, 59) {
                @Override
                public int m_6641_() {
                    return 1; // Holds a single item
                }
            });

            // Slot 3
            this.m_38897_(new SlotItemHandler(handler, 3, 90, 35) {
                @Override
                public int m_6641_() {
                    return 1; // Holds a single item
                }
            });
            // Slot 4: output only
            this.m_38897_(new SlotItemHandler(handler, 4, 152, 35) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false; // Cannot insert items into this slot
                }

                @Override
                public boolean m_8010_(Player player) {
                    return true; // Always allow pickup
                }
            });
        });

        // Add player inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory uses container indices 9-35 in an 18-pixel grid. For example, row
                // 1, col 2 gives index 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar container indices 0-8 sit in one row at y 142, below the main grid.
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }

        // Data is passed to m_38884_ after every slot exists; the getters below read the same
        // object by index.
        this.m_38884_(data);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        // Shift-click handler: it moves as much of the clicked slot's stack as fits into the
        // opposite range and returns a copy of the stack as it was before the move. It returns
        // empty when the slot holds nothing or when m_38903_ reports false.
        Slot sourceSlot = this.f_38839_.get(index);
        if (!sourceSlot.m_6657_()) return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Block entity slots (0-4) to player inventory
        if (index < 5) {
            // From the machine, the range 5 to 41 (end exclusive) spans all 36 player slots.
            if (!this.m_38903_(sourceStack, 5, 41, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            // Player inventory to block entity inputs (0-3)
            if (!this.m_38903_(sourceStack, 0, 4, false)) {
                return ItemStack.f_41583_;
            }
        }

        // A fully moved stack leaves the slot set to the empty stack; after a partial move,
        // m_6654_ is called on the slot instead.
        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // The check is built from the stored level and the block entity's position, and tested
        // against the DNA extractor block.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), pPlayer, SUBlocks.DNA_EXTRACTOR.get());
    }

    public int getProgress() {
        // Data indices 0-3 are read as progress, max progress, energy and max energy, so the
        // supplied ContainerData must use the same order.
        return this.data.m_6413_(0);
    }

    public int getMaxProgress() {
        return this.data.m_6413_(1);
    }

    public int getEnergyStored() {
        return this.data.m_6413_(2);
    }

    public int getMaxEnergy() {
        return this.data.m_6413_(3);
    }
}
