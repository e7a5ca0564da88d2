/*
 * Builds the recycler's container with twelve fuel slots in a 3-by-4 grid from the block entity's
 * item handler, then 27 main-inventory slots and 9 hotbar slots, giving menu indices 0-11 and
 * 12-47. m_7648_ moves fuel-slot stacks to the player and sends player items carrying the
 * isFuelItem tag into the fuel slots. It moves all other player items between the main inventory
 * and the hotbar. The ContainerData supplies three values, and max progress is a constant 100.
 */
package net.dalvetia.sec_of_uni.menu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUMenus;

import org.jetbrains.annotations.NotNull;

public class RecyclerMenu extends AbstractContainerMenu {
    private final RecyclerBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;
    /**
     * Names the item tag checked on shift-click; only tagged player stacks are routed into the
     * fuel slots.
     */
    private ResourceLocation isFuelItem = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "is_fuel_item");
    private static final int FUEL_SLOTS = 12;
    /**
     * 12 fuel slots plus 36 player slots gives 48, the exclusive end of the player-side ranges.
     */
    private static final int TOTAL_SLOTS = FUEL_SLOTS + 36;

    public RecyclerMenu(int pContainerId, Inventory inventory, RecyclerBlockEntity blockEntity, ContainerData data) {
        super(SUMenus.RECYCLER_MENU.get(), pContainerId);
        this.blockEntity = blockEntity;
        this.level = inventory.f_35978_.m_9236_();
        this.data = data;

        // Fuel slots exist only if the handler is present, and the index ranges in m_7648_ assume
        // they were added first.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Fuel slots
            int[] xPos = {65, 83, 101, 119};
            int[] yPos = {12, 33, 54};
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 4; col++) {
                    // Handler index and menu index are the same here. For example, row 1, col 2
                    // gives 6, drawn at x 101, y 33.
                    int slotIndex = row * 4 + col;
                    this.m_38897_(new SlotItemHandler(handler, slotIndex, xPos[col], yPos[row]) {
                        @Override
                        public boolean m_5857_(ItemStack stack) {
                            // Each slot's insertion check defers to the handler for its own index,
                            // so the slot and the handler reject the same stacks.
                            return handler.isItemValid(slotIndex, stack);
                        }
                    });
                }
            }
        });

        // Add player inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Add hotbar
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (!sourceSlot.m_6657_()) return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Handle block entity slots (fuel slots 0-11)
        if (index < FUEL_SLOTS) {
            // Move from block entity to player inventory
            if (!this.m_38903_(sourceStack, FUEL_SLOTS, TOTAL_SLOTS, true)) {
                return ItemStack.f_41583_;
            }
        }
        // Handle player inventory slots (12-47)
        else {
            // Fuel items go to the fuel slots
            if (sourceStack.m_204117_(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(), isFuelItem))) {
                // Try moving to fuel slots
                if (!this.m_38903_(sourceStack, 0, FUEL_SLOTS, false)) {
                    // A tagged item that finds no room in the fuel slots ends the move here; it
                    // does not fall back to the inventory-to-hotbar shuffle.
                    return ItemStack.f_41583_;
                }
            }
            // Move between player inventory sections
            else {
                // Menu indices 12-38 are the main inventory and go to the hotbar at 39-47; indices
                // 39-47 go back to 12-38.
                if (index < FUEL_SLOTS + 27) {  // Main inventory
                    if (!this.m_38903_(sourceStack, FUEL_SLOTS + 27, TOTAL_SLOTS, false)) {
                        return ItemStack.f_41583_;
                    }
                } else {  // Hotbar
                    if (!this.m_38903_(sourceStack, FUEL_SLOTS, FUEL_SLOTS + 27, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            }
        }

        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        // An unchanged count means no items moved, so empty is returned instead of the copy and
        // m_142406_ is skipped.
        if (sourceStack.m_41613_() == copyOfSourceStack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        // Reached only after a real transfer, and receives the stack left in the slot.
        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Validity is checked at the stored level and block position against the recycler block.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), pPlayer, SUBlocks.RECYCLER.get());
    }

    public int getProgress() {
        return this.data.m_6413_(0);
    }

    public int getMaxProgress() {
        // Fixed at 100 rather than read from data, which here carries only progress, energy and
        // max energy.
        return 100;
    }

    public int getEnergyStored() {
        // Indices differ from the other two menus: 1 is stored energy and 2 is max energy.
        return this.data.m_6413_(1);
    }

    public int getMaxEnergy() {
        return this.data.m_6413_(2);
    }
}
