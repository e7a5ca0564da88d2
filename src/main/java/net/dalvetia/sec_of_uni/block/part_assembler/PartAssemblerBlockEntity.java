/*
 * Runs a powered assembly machine from its tick method, turning a blueprint and up to twelve
 * ingredient stacks into one result. Each tick it may pull energy from adjacent blocks and looks
 * for an AssemblyOfPartsRecipe that matches slots 0 to 12. It advances progress only while enough
 * energy is stored. When a craft completes, it spends the recipe's energy, consumes the
 * ingredients and, if the recipe says so, the blueprint, then places the result in slot 13. Any
 * edit to the blueprint or ingredient slots, an occupied result slot or a recipe that stops
 * matching clears all craft state through resetProgress. The menu reads progress and energy
 * through the ContainerData, and craft fields are saved, but the recipe object is looked up again
 * after loading.
 */
package net.dalvetia.sec_of_uni.block.part_assembler;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUEnergyStorage;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.menu.PartAssemblerMenu;
import net.dalvetia.sec_of_uni.recipe.AssemblyOfPartsRecipe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PartAssemblerBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Slot layout: 0 holds the blueprint, 1 to 12 inclusive hold ingredients, and 13 receives the
     * result. Recipe matching reads slots 0 through 12.
     */
    private static final int BLUEPRINT_SLOT = 0;
    private static final int INGREDIENT_START = 1;
    private static final int INGREDIENT_END = 12;
    private static final int RESULT_SLOT = 13;
    private static final int TOTAL_SLOTS = 14;

    /**
     * Serves as both the buffer size and the per-call transfer limit for SUEnergyStorage.
     * drainEnergy also asks each adjacent source for up to this amount per pull.
     */
    private static final int ENERGY_CAPACITY = 5000;
    private static final int ENERGY_TRANSFER = 5000;

    /**
     * Ticks between pulls from adjacent blocks: at 20, each adjacent source is polled once per
     * interval while the buffer is below capacity.
     */
    private static final int ENERGY_DRAIN_INTERVAL = 20;

    /**
     * The menu, the capabilities and the crafting logic all share this handler, so edits from any
     * of them trigger the progress reset below.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();

            // Changing the blueprint or an ingredient abandons the running craft, so a
            // half-finished craft never completes with different inputs. Changes to the result
            // slot do not reset.
            if (slot == BLUEPRINT_SLOT || (slot >= INGREDIENT_START && slot <= INGREDIENT_END)) {
                resetProgress();
            }
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Rejecting the result slot stops inserts from menus or automation. finishCrafting
            // still fills it through setStackInSlot, which this check does not govern.
            if (slot == RESULT_SLOT) {
                return false;
            }
            return true;
        }

        @Override
        public int getSlotLimit(int slot) {
            // The blueprint slot holds a single item, so a recipe that consumes the blueprint
            // leaves the slot empty after one craft.
            return slot == BLUEPRINT_SLOT ? 1 : 64;
        }
    };

    private final SUEnergyStorage energyStorage = new SUEnergyStorage(ENERGY_CAPACITY, ENERGY_TRANSFER, ENERGY_TRANSFER);
    private final LazyOptional<IItemHandler> itemHandlerLazy = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energyLazy = LazyOptional.of(() -> energyStorage);

    /**
     * Craft state: maxProgress is the recipe's cooking time in ticks and energyRequired its energy
     * cost, both zero when idle. isCrafting marks a craft in progress.
     */
    private int progress = 0;
    private int maxProgress = 0;
    private int energyRequired = 0;
    private boolean isCrafting = false;
    private int energyDrainTimer = 0;
    /**
     * This field is not saved; only currentRecipeId is written. After a load it stays null until
     * tick looks the recipe up again from the slot contents.
     */
    private AssemblyOfPartsRecipe currentRecipe = null;
    private String currentRecipeId = "";
    private boolean hasPlayedSound = false;

    /**
     * Index 0 is progress, 1 maxProgress, 2 stored energy and 3 capacity. The setter ignores index
     * 3 and anything beyond, so capacity cannot be changed through it.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> energyStorage.getEnergyStored();
                case 3 -> energyStorage.getMaxEnergyStored();
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
                case 2 -> energyStorage.setEnergy(value);
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public PartAssemblerBlockEntity(BlockPos pos, BlockState state) {
        super(SUBlockEntities.PART_ASSEMBLER_BE.get(), pos, state);
    }

    /**
     * Order matters here: energy is pulled first, then a full result slot halts everything, then a
     * recipe is found or restored, and only then does progress advance.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.f_46443_) {
            return;
        }

        // The drain timer only counts while the buffer is below 5000, so a full machine does not
        // poll adjacent blocks.
        if (energyStorage.getEnergyStored() < ENERGY_CAPACITY) {
            energyDrainTimer++;
            if (energyDrainTimer >= ENERGY_DRAIN_INTERVAL) {
                energyDrainTimer = 0;
                drainEnergy(level, pos);
            }
        }

        // A full result slot blocks crafting until it is emptied, and it also cancels any craft in
        // progress.
        ItemStack currentResult = itemHandler.getStackInSlot(RESULT_SLOT);
        if (!currentResult.m_41619_()) {
            if (isCrafting) {
                resetProgress();
            }
            return;
        }

        // A craft restored by a load holds no recipe object: look it up again, keeping its progress.
        if (isCrafting && currentRecipe == null) {
            currentRecipe = getCurrentRecipe().orElse(null);
            if (currentRecipe == null) resetProgress();
        }

        // With no craft running, a matching recipe starts one only if stored energy already covers
        // its cost. Otherwise startCrafting returns without setting isCrafting, and the lookup
        // repeats next tick.
        if (!isCrafting) {
            Optional<AssemblyOfPartsRecipe> recipeOpt = getCurrentRecipe();
            if (recipeOpt.isPresent()) {
                currentRecipe = recipeOpt.get();
                currentRecipeId = currentRecipe.m_6423_().toString();
                startCrafting(currentRecipe);
            } else {
                currentRecipe = null;
                currentRecipeId = "";
                resetProgress();
            }
        }

        if (isCrafting && currentRecipe != null) {
            // Inputs are matched again every tick, as well as being reset by slot edits.
            if (!isRecipeValid()) {
                resetProgress();
                return;
            }

            // Progress stalls rather than resets while energy is below the recipe's cost. The
            // energy itself is only spent in finishCrafting.
            if (energyStorage.getEnergyStored() < energyRequired) {
                hasPlayedSound = false;
                return;
            }

            progress++;
            m_6596_();

            // Example: a recipe with cooking time 100 advances progress by one per powered tick
            // and finishes on the tick where progress reaches 100.
            if (progress >= maxProgress) {
                finishCrafting();
            } else {
                hasPlayedSound = false;
            }
        }

        m_6596_();

    }

    // Pulls energy from adjacent blocks that expose an extractable energy capability.
    private void drainEnergy(Level level, BlockPos pos) {
        Direction[] sides = {
                Direction.NORTH, Direction.SOUTH, Direction.WEST,
                Direction.EAST, Direction.UP, Direction.DOWN
        };

        for (Direction side : sides) {
            BlockPos neighborPos = pos.m_121945_(side);
            BlockEntity neighbor = level.m_7702_(neighborPos);

            // Other assemblers and DNA extractors are skipped, so machines of these kinds do not
            // pull energy from each other.
            if (neighbor == null ||
                    neighbor instanceof PartAssemblerBlockEntity ||
                    neighbor instanceof DNAExtractorBlockEntity) {
                continue;
            }

            neighbor.getCapability(ForgeCapabilities.ENERGY, side.m_122424_()).ifPresent(source -> {
                if (!source.canExtract()) return;

                if (neighbor.m_58899_().equals(pos)) return;

                // A simulated extraction first measures what the source could give, up to 5000.
                // Only the amount this buffer actually accepts is then extracted for real, so the
                // source loses nothing that was not stored. Example: the source offers 5000 and
                // receiveEnergy takes 800, so exactly 800 is removed from the source.
                int extracted = source.extractEnergy(ENERGY_CAPACITY, true);

                if (extracted <= 0) return;

                int received = energyStorage.receiveEnergy(extracted, false);

                if (received > 0) {
                    source.extractEnergy(received, false);
                    m_6596_();
                }
            });
        }
    }

    /**
     * Copies slots 0 to 12, blueprint included, into a temporary 13-slot container and asks the
     * level's recipe manager for a matching PART_ASSEMBLER_TYPE recipe. Returns empty when no
     * level is set.
     */
    private Optional<AssemblyOfPartsRecipe> getCurrentRecipe() {
        if (f_58857_ == null) {
            return Optional.empty();
        }

        SimpleContainer inventory = new SimpleContainer(13);
        for (int i = 0; i < 13; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return f_58857_.m_7465_().m_44015_(SURecipes.PART_ASSEMBLER_TYPE.get(), inventory, f_58857_);
    }

    /**
     * Builds the same 13-slot snapshot as getCurrentRecipe but tests only currentRecipe, so a
     * craft stays valid only while its own recipe still matches.
     */
    private boolean isRecipeValid() {
        if (f_58857_ == null || currentRecipe == null) {
            return false;
        }

        SimpleContainer inventory = new SimpleContainer(13);
        for (int i = 0; i < 13; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return currentRecipe.m_5818_(inventory, f_58857_);
    }

    /**
     * Both guards leave the machine idle without touching any state, and a zero energy cost always
     * passes the energy check.
     */
    private void startCrafting(AssemblyOfPartsRecipe recipe) {
        if (!itemHandler.getStackInSlot(RESULT_SLOT).m_41619_()) {
            return;
        }

        int requiredEnergy = recipe.getEnergyRequired();
        if (energyStorage.getEnergyStored() < requiredEnergy) {
            return;
        }

        // Progress restarts at zero even if an earlier craft was partly done.
        this.maxProgress = recipe.getCookingTime();
        this.energyRequired = requiredEnergy;
        this.currentRecipe = recipe;
        this.currentRecipeId = recipe.m_6423_().toString();
        this.progress = 0;
        this.isCrafting = true;
        this.hasPlayedSound = false;
        m_6596_();
    }

    /**
     * Every check is repeated here because inputs, energy or the result slot may have changed
     * before the finishing tick. Any failure discards the craft without consuming anything.
     */
    private void finishCrafting() {
        if (currentRecipe == null || f_58857_ == null) {
            return;
        }

        if (!isRecipeValid()) {
            resetProgress();
            return;
        }

        if (energyStorage.getEnergyStored() < energyRequired) {
            resetProgress();
            return;
        }

        if (!itemHandler.getStackInSlot(RESULT_SLOT).m_41619_()) {
            resetProgress();
            return;
        }

        ItemStack blueprint = itemHandler.getStackInSlot(BLUEPRINT_SLOT);

        // Energy for the whole craft is spent at once, before any items are taken.
        energyStorage.extractEnergy(energyRequired, false);

        ItemStack result = currentRecipe.getResult().m_41777_();

        // When the recipe's shouldCopyTags is set, the blueprint's tag data is carried onto the
        // result.
        if (currentRecipe.shouldCopyTags() && blueprint.m_41782_()) {
            CompoundTag blueprintTags = blueprint.m_41783_().m_6426_();
            result.m_41751_(blueprintTags);
        }

        // Works on a copy of the recipe's ingredient counts, so the recipe's own map is left
        // unchanged.
        Map<ItemStack, Integer> remainingIngredients = new HashMap<>();
        for (Map.Entry<ItemStack, Integer> entry : currentRecipe.getIngredientMap().entrySet()) {
            remainingIngredients.put(entry.getKey().m_41777_(), entry.getValue());
        }

        // Each ingredient slot is consumed against the first matching outstanding requirement.
        for (int slot = INGREDIENT_START; slot <= INGREDIENT_END; slot++) {
            ItemStack slotStack = itemHandler.getStackInSlot(slot);
            if (slotStack.m_41619_()) {
                continue;
            }

            // Example: a requirement of 3, with slot 1 holding 2 and slot 2 holding 5, takes 2
            // from slot 1, leaving 1 needed. It then takes 1 from slot 2 and removes the
            // requirement. The break after each match stops iteration over the changed map and
            // limits each slot to one requirement.
            for (Map.Entry<ItemStack, Integer> entry : remainingIngredients.entrySet()) {
                ItemStack required = entry.getKey();
                int needed = entry.getValue();

                if (ItemStack.m_41656_(slotStack, required)) {
                    int toRemove = Math.min(slotStack.m_41613_(), needed);
                    slotStack.m_41774_(toRemove);
                    needed -= toRemove;

                    if (needed <= 0) {
                        remainingIngredients.remove(required);
                    } else {
                        entry.setValue(needed);
                    }
                    break;
                }
            }
        }

        // Setting the emptied blueprint slot fires the slot-change reset. The craft state is
        // cleared again afterwards anyway.
        if (currentRecipe.shouldConsumeBlueprint()) {
            blueprint.m_41774_(1);
            if (blueprint.m_41619_()) {
                itemHandler.setStackInSlot(BLUEPRINT_SLOT, ItemStack.f_41583_);
            }
        }

        // Placing the result triggers onContentsChanged for slot 13, which does not reset. The
        // next tick then waits until the result is taken out.
        itemHandler.setStackInSlot(RESULT_SLOT, result);

        resetProgress();
    }

    /**
     * Returns the machine to idle. It is called on every failure path and after each successful
     * craft.
     */
    private void resetProgress() {
        this.progress = 0;
        this.maxProgress = 0;
        this.energyRequired = 0;
        this.isCrafting = false;
        this.currentRecipe = null;
        this.currentRecipeId = "";
        this.hasPlayedSound = false;
        m_6596_();
    }

    /**
     * Copies every slot, result included, into a temporary container and spills it at the block's
     * position.
     */
    public void dropContents() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    /**
     * Returns null when idle, and also after a load until the next tick restores the recipe.
     */
    public AssemblyOfPartsRecipe getActiveRecipe() {
        return currentRecipe;
    }

    /**
     * The same item handler and energy storage are exposed on every side; the side argument is
     * ignored for both.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return itemHandlerLazy.cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            return energyLazy.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Invalidating both holders tells capability users that this block's handlers are gone.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemHandlerLazy.invalidate();
        energyLazy.invalidate();
    }

    /**
     * Saves the inventory, energy and craft fields. currentRecipe itself is not written, only its
     * id string.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        tag.m_128405_("energyRequired", energyRequired);
        tag.m_128379_("isCrafting", isCrafting);
        tag.m_128359_("currentRecipeId", currentRecipeId);
        tag.m_128379_("hasPlayedSound", hasPlayedSound);
    }

    /**
     * Restores the same keys. tick then rebuilds currentRecipe from the slot contents rather than
     * from currentRecipeId.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        energyStorage.deserializeNBT(tag.m_128469_("energy"));
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
        energyRequired = tag.m_128451_("energyRequired");
        isCrafting = tag.m_128471_("isCrafting");
        currentRecipeId = tag.m_128461_("currentRecipeId");
        hasPlayedSound = tag.m_128471_("hasPlayedSound");
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.sec_of_uni.part_assembler");
    }

    /**
     * The menu receives this entity and the shared ContainerData carrying the four values above.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new PartAssemblerMenu(id, inventory, this, data);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public SUEnergyStorage getEnergyStorage() {
        return energyStorage;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public boolean isCrafting() {
        return isCrafting;
    }
}
