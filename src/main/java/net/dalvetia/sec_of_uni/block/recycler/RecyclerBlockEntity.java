/*
 * Turns fuel-tagged items in a 12-slot inventory into stored energy over timed cycles. tickServer
 * starts a cycle when any slot holds fuel and storage is not full, counts progress up each call,
 * and at MAX_PROGRESS calls finishProcessing, which adds the summed fuel values to storage and
 * takes one item from each fuel stack. progress, totalEnergyValue and isProcessing are shared by
 * the tick logic, the slot-change hook, NBT save and load, and the ContainerData read by
 * RecyclerMenu. Other blocks reach the inventory and energy through Forge capabilities on every
 * side.
 */
package net.dalvetia.sec_of_uni.block.recycler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalvetia.sec_of_uni.init.SUEnergyStorage;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.menu.RecyclerMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerBlockEntity extends BlockEntity implements MenuProvider {
    private static final int SLOTS = 12;
    private static final int MAX_ENERGY = 10000;
    private static final int MAX_RECEIVE = 10000;
    private static final int MAX_EXTRACT = 50;
    private static final int ENERGY_PER_TICK = 1;
    /**
     * tickServer adds one to progress per call, so a full cycle needs 100 uninterrupted calls.
     */
    private static final int MAX_PROGRESS = 100; // 5 seconds at 20 ticks/sec

    private static final TagKey<Item> FUEL_TAG = TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
            ResourceLocation.fromNamespaceAndPath("sec_of_uni", "is_fuel_item"));
    /**
     * getFuelValue walks this HashMap in its unspecified order, so an item in more than one value
     * tag gets the value of whichever tag comes first.
     */
    private static final Map<TagKey<Item>, Integer> ENERGY_VALUES = new HashMap<>();

    static {
        ENERGY_VALUES.put(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                ResourceLocation.fromNamespaceAndPath("sec_of_uni", "energy_value_5")), 5);
        ENERGY_VALUES.put(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                ResourceLocation.fromNamespaceAndPath("sec_of_uni", "energy_value_35")), 35);
        ENERGY_VALUES.put(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                ResourceLocation.fromNamespaceAndPath("sec_of_uni", "energy_value_80")), 80);
        ENERGY_VALUES.put(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                ResourceLocation.fromNamespaceAndPath("sec_of_uni", "energy_value_315")), 315);
        ENERGY_VALUES.put(TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                ResourceLocation.fromNamespaceAndPath("sec_of_uni", "energy_value_10000")), 10000);
    }

    /**
     * Insertion through this handler is limited to FUEL_TAG items. During a cycle, any slot change
     * recomputes totalEnergyValue, which can scale progress down.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            if (isProcessing) {
                recalculateTotalEnergy(); // Recalculate when slot contents change mid-process
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return stack.m_204117_(FUEL_TAG);
        }
    };

    /**
     * Extraction is allowed whatever the parent class decides. MAX_RECEIVE equals the capacity, so
     * one receive call can fill an empty store.
     */
    private final SUEnergyStorage energyStorage = new SUEnergyStorage(MAX_ENERGY, MAX_RECEIVE, MAX_EXTRACT) {
        @Override
        public boolean canExtract() {
            return true; // Always allow extraction
        }
    };

    private final LazyOptional<IItemHandler> itemHandlerCap = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energyStorage);

    private int progress = 0;
    /**
     * Holds the sum of one item's value per fuel stack, not per item in the stack.
     */
    private int totalEnergyValue = 0; // Total energy value of items in slots
    private boolean isProcessing = false; // Track if actively processing

    /**
     * Index 0 is progress, 1 is stored energy and 2 is capacity. Writes to index 2 or above are
     * ignored because capacity is a constant.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> energyStorage.getEnergyStored();
                case 2 -> MAX_ENERGY;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> energyStorage.setEnergy(value);
            }
        }

        @Override
        public int m_6499_() {
            return 3;
        }
    };

    public RecyclerBlockEntity(BlockPos pos, BlockState state) {
        super(SUBlockEntities.RECYCLER_BE.get(), pos, state);
    }

    /**
     * The early return when storage is full also cancels a running cycle, so progress is lost and
     * restarts from zero once space frees up.
     */
    public void tickServer() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        boolean changed = false;
        boolean hasSpace = energyStorage.getEnergyStored() < MAX_ENERGY;

        if (!hasSpace) {
            if (isProcessing) {
                resetProcessing(); // Cancel processing and reset
                changed = true;
            }
            if (changed) {
                m_6596_();
                syncToClient();
            }
            return;
        }

        // The fuel check only tests FUEL_TAG. If every fuel item lacks a value tag, the cycle
        // starts here, the total comes out as 0 below, and the cycle is reset on the same call,
        // again on every call.
        if (!isProcessing && hasFuel() && hasSpace) {
            startProcessing();
            changed = true;
        }

        if (isProcessing) {
            // Recomputing each call lets removed fuel shrink progress before it is incremented.
            recalculateTotalEnergy();
            if (totalEnergyValue > 0 && hasSpace) {
                progress++;
                if (progress >= MAX_PROGRESS) {
                    finishProcessing();
                    changed = true;
                }
            } else {
                resetProcessing(); // Reset if no fuel remains or no space
                changed = true;
            }
        }

        // Plain progress increments leave changed false, so per-tick progress reaches the client
        // through ContainerData rather than a block update.
        if (changed) {
            m_6596_();
            syncToClient();
        }
    }

    private boolean hasFuel() {
        for (int i = 0; i < SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_() && isFuelItem(stack)) return true;
        }
        return false;
    }

    private boolean isFuelItem(ItemStack stack) {
        return stack.m_204117_(FUEL_TAG);
    }

    /**
     * A fuel-tagged item with no value tag yields 0. It still counts for hasFuel but adds no
     * energy.
     */
    private int getFuelValue(ItemStack stack) {
        for (Map.Entry<TagKey<Item>, Integer> entry : ENERGY_VALUES.entrySet()) {
            if (stack.m_204117_(entry.getKey())) return entry.getValue();
        }
        return 0;
    }

    /**
     * Only stacks that are non-empty and fuel-tagged contribute their value.
     */
    private void recalculateTotalEnergy() {
        int newTotal = 0;
        for (int i = 0; i < SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_() && isFuelItem(stack)) {
                newTotal += getFuelValue(stack);
            }
        }
        // Adjust progress if energy value decreases (e.g., fuel removed)
        if (newTotal < totalEnergyValue) {
            // Division happens only when newTotal is less than a previous total of at least 1, so
            // the denominator is positive. Example: total 115 (80 + 35), the 35 stack removed:
            // lost = 35/115 ≈ 0.304, and progress 60 becomes (int)(60 × 0.696) = 41. A rising
            // total never raises progress.
            float lostPercentage = (float) (totalEnergyValue - newTotal) / totalEnergyValue;
            progress = (int) (progress * (1.0f - lostPercentage));
        }
        totalEnergyValue = newTotal;
    }

    /**
     * recalculateTotalEnergy runs first so totalEnergyValue is set. progress is zeroed afterwards,
     * so any scaling done by that call has no effect.
     */
    private void startProcessing() {
        recalculateTotalEnergy();
        progress = 0; // Start fresh
        isProcessing = true;
    }

    /**
     * Every exit path resets the cycle and syncs, so a failed finish starts over from zero on a
     * later tick.
     */
    private void finishProcessing() {
        // Double-check energy values before processing
        if (totalEnergyValue <= 0) {
            resetProcessing();
            syncToClient();
            return;
        }

        // Double-check energy storage is not null
        if (energyStorage == null) {
            resetProcessing();
            syncToClient();
            return;
        }

        // Check available space
        int currentEnergy = energyStorage.getEnergyStored();
        int maxEnergy = energyStorage.getMaxEnergyStored();
        int availableSpace = maxEnergy - currentEnergy;

        // Additional safety check
        if (availableSpace <= 0) {
            resetProcessing();
            syncToClient();
            return;
        }

        // Clamp to the available space
        int energyToAdd = Math.min(totalEnergyValue, availableSpace);
        if (energyToAdd <= 0) {
            resetProcessing();
            syncToClient();
            return;
        }

        // Attempt to receive energy
        int received = energyStorage.receiveEnergy(energyToAdd, false);

        // Only proceed if we successfully received energy
        if (received <= 0) {
            resetProcessing();
            syncToClient();
            return;
        }

        // Consume one item from each fuel stack
        for (int i = 0; i < SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_() && isFuelItem(stack)) {
                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    itemHandler.setStackInSlot(i, ItemStack.f_41583_);
                }
            }
        }

        resetProcessing();
        syncToClient();
    }

    /**
     * Clears all three cycle fields together, so isProcessing false always comes with zero
     * progress and zero total.
     */
    private void resetProcessing() {
        progress = 0;
        totalEnergyValue = 0;
        isProcessing = false;
    }

    private void syncToClient() {
        // Skipped when f_58857_ is null or f_58857_.f_46443_ is true, matching the guard in
        // tickServer. The current state is passed as both the old and the new state.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            m_6596_();
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) return itemHandlerCap.cast();
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        // Invalidating both LazyOptionals tells holders that the handlers are no longer valid.
        super.invalidateCaps();
        itemHandlerCap.invalidate();
        energyCap.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("energy", energyStorage.getEnergyStored());
        tag.m_128405_("progress", progress);
        tag.m_128379_("processing", isProcessing);
        tag.m_128405_("totalEnergy", totalEnergyValue);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        // Energy is restored through setEnergy rather than receiveEnergy, so the receive limit
        // does not apply.
        energyStorage.setEnergy(tag.m_128451_("energy"));
        progress = tag.m_128451_("progress");
        isProcessing = tag.m_128471_("processing");
        totalEnergyValue = tag.m_128451_("totalEnergy");
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.sec_of_uni.recycler");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets this entity and the shared data object, so its progress and energy values
        // come from the fields here.
        return new RecyclerMenu(id, inventory, this, data);
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public int getEnergyStored() {
        return energyStorage.getEnergyStored();
    }

    public int getMaxEnergy() {
        return MAX_ENERGY;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    // Expose the inner ItemStackHandler
    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    // Whether there is any stored energy to extract
    public boolean canExtractEnergy() {
        return energyStorage.getEnergyStored() > 0;
    }
}
