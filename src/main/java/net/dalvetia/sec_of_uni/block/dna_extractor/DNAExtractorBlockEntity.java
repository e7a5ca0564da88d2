/*
 * Runs a machine block that turns up to four input items into one output item over a number of
 * ticks, using energy it pulls from neighbouring blocks. On each call, tick() first tops up the
 * buffer from adjacent energy providers every twenty calls. It then finds a match among two recipe
 * types and counts progress while enough energy is stored. On completion it takes the energy,
 * fills the output slot and uses up the inputs. The item handler, energy storage and progress
 * fields are shared by tick(), the capabilities, the menu's ContainerData and NBT save and load,
 * and every abort goes through resetProgress().
 */
package net.dalvetia.sec_of_uni.block.dna_extractor;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUEnergyStorage;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.menu.DNAExtractorMenu;
import net.dalvetia.sec_of_uni.recipe.AlienDNAExtractionRecipe;
import net.dalvetia.sec_of_uni.recipe.DNAExtractionRecipe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DNAExtractorBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Buffer size and per-pull limit are both 5000, so one pull from a single neighbour can refill
     * an empty buffer; pulls happen every 20 qualifying calls to tick().
     */
    private static final int ENERGY_CAPACITY = 5000;
    private static final int ENERGY_TRANSFER = 5000;
    private static final int ENERGY_DRAIN_INTERVAL = 20;

    /**
     * Five slots: 0 to 3 are the inputs checked against recipes, and 4 holds the finished item.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // Only input changes abort a craft; changes to the output slot leave progress alone,
            // and tick() deals with a filled output itself.
            if (slot < 4) {
                resetProgress();
            }
        }

        // Slot 4 is the output slot and accepts no insertion
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return slot != 4;
        }

        // Every slot holds at most one item, so the consume loop in finishCrafting() empties each
        // used input slot.
        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
    };

    private final SUEnergyStorage energyStorage = new SUEnergyStorage(ENERGY_CAPACITY, ENERGY_TRANSFER, ENERGY_TRANSFER);
    /**
     * Both lazies hand out these same objects for every side; invalidateCaps() closes them.
     */
    private final LazyOptional<IItemHandler> itemHandlerLazy = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> energyLazy = LazyOptional.of(() -> energyStorage);

    /**
     * progress counts ticks toward maxProgress; both are 0 when idle.
     */
    private int progress = 0;
    private int maxProgress = 0;
    /**
     * Taken in one lump at completion, and also the minimum that must be stored for progress to
     * advance.
     */
    private int energyRequired = 0;
    /**
     * Alien id written into the DNA container output; set only when an alien recipe starts, and
     * saved to NBT, so a reloaded craft keeps it even though the re-lookup in tick() does not set
     * it.
     */
    private int alienIdResult = 0;
    private boolean isCrafting = false;
    /**
     * Counts calls to tick() made while the buffer is below capacity; it is not saved, so it
     * restarts at 0 after a load.
     */
    private int energyDrainTimer = 0;
    
    /**
     * At most one of these two is non-null; each start method sets one and clears the other.
     */
    private DNAExtractionRecipe currentExtractionRecipe = null;
    private AlienDNAExtractionRecipe currentRecipe = null;
    private String currentRecipeId = "";
    private boolean hasPlayedSound = false;
    private int tickCounter = 0;

    /**
     * Exposes four ints to the menu: 0 progress, 1 maxProgress, 2 stored energy, 3 capacity; any
     * other index reads 0.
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
            // Index 3 and unknown indices are ignored, since capacity is fixed.
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
                case 2 -> energyStorage.setEnergy(value);
            }
        }

        @Override
        public int m_6499_() {
            // Must match the number of indices read above.
            return 4;
        }
    };

    public ContainerData getData() {
        return data;
    }

    public DNAExtractorBlockEntity(BlockPos pos, BlockState state) {
        super(SUBlockEntities.DNA_EXTRACTOR_BE.get(), pos, state);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.f_46443_) return;

        tickCounter++;

            // The timer only counts while the buffer is below 5000, so a full buffer skips pulling
            // and the count pauses rather than restarting.
            if (energyStorage.getEnergyStored() < ENERGY_CAPACITY) {
                energyDrainTimer++;
                if (energyDrainTimer >= ENERGY_DRAIN_INTERVAL) {
                    energyDrainTimer = 0;
                    drainEnergyFromRecycler(level, pos);
                }
            }


        boolean hasResult = !itemHandler.getStackInSlot(4).m_41619_();
        
        // A filled output slot blocks all work: a running craft is abandoned with its progress,
        // and nothing new starts until the slot is emptied. Energy is still pulled above, so the
        // buffer keeps charging.
        if (hasResult) {
            if (isCrafting) {
                resetProgress();
            }
            return;
        }

        // A craft restored by a load holds no recipe object: look it up again, keeping its progress.
        if (isCrafting && currentRecipe == null && currentExtractionRecipe == null) {
            currentExtractionRecipe = getCurrentExtractionRecipe().orElse(null);
            // Extraction recipes are tried first, the same order as a fresh start below.
            currentRecipe = currentExtractionRecipe != null ? null : getCurrentRecipe().orElse(null);
            // If the inputs match neither type any more, the restored craft is dropped.
            if (currentRecipe == null && currentExtractionRecipe == null) resetProgress();
        }

        if (!isCrafting) {
            // Extraction recipes win over alien recipes when both match the inputs.
            Optional<DNAExtractionRecipe> extractionRecipe = getCurrentExtractionRecipe();
            if (extractionRecipe.isPresent()) {
                currentExtractionRecipe = extractionRecipe.get();
                currentRecipeId = currentExtractionRecipe.m_6423_().toString();
                // The start may be refused for lack of energy; isCrafting then stays false and the
                // lookup repeats on the next call.
                startExtractionCrafting(currentExtractionRecipe);
            } else {
                Optional<AlienDNAExtractionRecipe> recipe = getCurrentRecipe();
                if (recipe.isPresent()) {
                    currentRecipe = recipe.get();
                    currentRecipeId = currentRecipe.m_6423_().toString();
                    startCrafting(currentRecipe);
                } else {
                    // No match: clear any leftover recipe and stay idle.
                    currentRecipe = null;
                    currentExtractionRecipe = null;
                    currentRecipeId = "";
                    resetProgress();
                }
            }
        }

        if (isCrafting && (currentRecipe != null || currentExtractionRecipe != null)) {
            // Inputs are checked again on every tick, so a recipe that stops matching aborts here
            // even without a slot change event.
            if (!isRecipeValid()) {
                resetProgress();
                return;
            }

            // Too little stored energy pauses the craft and keeps its progress. Example: with
            // energyRequired 2000 and 1500 stored, progress holds until the buffer reaches 2000.
            if (energyStorage.getEnergyStored() < energyRequired) {
                hasPlayedSound = false;
                return;
            }

            // No energy is taken per tick; the whole energyRequired is taken once in
            // finishCrafting().
            progress++;
            m_6596_();

            // Example: a cooking time of 100 completes on the hundredth tick that advanced, each
            // of which needed at least energyRequired in store.
            if (progress >= maxProgress) {
                finishCrafting();
            } else {
                hasPlayedSound = false;
            }
        }
        
        m_6596_();
    }

    // Pulls energy from any adjacent energy provider other than another machine of this mod
    private void drainEnergyFromRecycler(Level level, BlockPos pos) {
        // Neighbours are visited in this fixed order, and each may add energy until the buffer
        // reports no more room.
        for (Direction direction : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP, Direction.DOWN}) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockEntity neighbor = level.m_7702_(neighborPos);
            
            // Other extractors and part assemblers are never drained, so two such machines side by
            // side do not pull energy from each other.
            if (neighbor != null && !(neighbor instanceof DNAExtractorBlockEntity) && !(neighbor instanceof PartAssemblerBlockEntity)) {
                // The capability is requested on the neighbour's side that faces this block.
                neighbor.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).ifPresent(storage -> {
                    if (storage.canExtract()) {
                        if (neighbor.m_58899_().equals(pos)) {
                            return;
                        }
                        // Both sides are simulated first: how much the neighbour could give, then
                        // how much of that this buffer accepts, and only that smaller amount is
                        // moved for real. Example: if the neighbour offers 5000 but the buffer
                        // reports room for 800, just 800 leaves the neighbour.
                        int available = storage.extractEnergy(ENERGY_TRANSFER, true);
                        if (available <= 0) {
                            return;
                        }
                        
                        int canReceive = energyStorage.receiveEnergy(available, true);
                        if (canReceive <= 0) {
                            return;
                        }
                        
                        int extracted = storage.extractEnergy(canReceive, false);
                        // The update call below runs only when some energy actually arrived.
                        int received = energyStorage.receiveEnergy(extracted, false);
                        
                        if (received > 0) {
                            m_6596_();
                        }
                    }
                });
            }
        }
    }

    /**
     * Copies the four input slots into a temporary container and looks up an alien DNA extraction
     * recipe for them; empty when no level is set.
     */
    private Optional<AlienDNAExtractionRecipe> getCurrentRecipe() {
        if (f_58857_ == null) return Optional.empty();

        SimpleContainer inventory = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return f_58857_.m_7465_()
            .m_44015_(SURecipes.ALIEN_DNA_EXTRACTION_TYPE.get(), inventory, f_58857_);
    }

    /**
     * Same lookup as getCurrentRecipe(), but for the plain DNA extraction recipe type.
     */
    private Optional<DNAExtractionRecipe> getCurrentExtractionRecipe() {
        if (f_58857_ == null) return Optional.empty();

        SimpleContainer inventory = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return f_58857_.m_7465_()
            .m_44015_(SURecipes.DNA_EXTRACTION_TYPE.get(), inventory, f_58857_);
    }

    /**
     * Checks whichever recipe is held against a fresh copy of the inputs; false when no recipe is
     * held or no level is set.
     */
    private boolean isRecipeValid() {
        if (f_58857_ == null) return false;

        SimpleContainer inventory = new SimpleContainer(4);
        for (int i = 0; i < 4; i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        if (currentRecipe != null) {
            return currentRecipe.m_5818_(inventory, f_58857_);
        }
        if (currentExtractionRecipe != null) {
            return currentExtractionRecipe.m_5818_(inventory, f_58857_);
        }
        return false;
    }

    /**
     * Refuses to start while the output slot is filled or stored energy is below the recipe's
     * requirement, so a craft only begins once it could already be paid for.
     */
    private void startCrafting(AlienDNAExtractionRecipe recipe) {
        if (!itemHandler.getStackInSlot(4).m_41619_()) return;

        int requiredEnergy = recipe.getEnergyRequired();
        if (energyStorage.getEnergyStored() < requiredEnergy) return;

        this.maxProgress = recipe.getCookingTime();
        this.energyRequired = requiredEnergy;
        // The alien id is captured now and used for the output at completion.
        this.alienIdResult = recipe.getAlienId();
        this.currentRecipe = recipe;
        this.currentExtractionRecipe = null;
        this.currentRecipeId = recipe.m_6423_().toString();
        this.progress = 0;
        this.isCrafting = true;
        this.hasPlayedSound = false;

        m_6596_();
    }

    /**
     * Same as startCrafting(), but extraction recipes carry no alien id.
     */
    private void startExtractionCrafting(DNAExtractionRecipe recipe) {
        if (!itemHandler.getStackInSlot(4).m_41619_()) return;

        int requiredEnergy = recipe.getEnergyRequired();
        if (energyStorage.getEnergyStored() < requiredEnergy) return;

        this.maxProgress = recipe.getCookingTime();
        this.energyRequired = requiredEnergy;
        this.currentExtractionRecipe = recipe;
        this.currentRecipe = null;
        this.currentRecipeId = recipe.m_6423_().toString();
        this.progress = 0;
        this.isCrafting = true;
        this.hasPlayedSound = false;

        m_6596_();
    }

    /**
     * The recipe, the energy and the empty output are checked again at the final step, and any
     * failure abandons the craft instead of pausing it.
     */
    private void finishCrafting() {
        if (f_58857_ == null) return;
        
        if (!isRecipeValid()) {
            resetProgress();
            return;
        }

        if (energyStorage.getEnergyStored() < energyRequired) {
            resetProgress();
            return;
        }

        if (!itemHandler.getStackInSlot(4).m_41619_()) {
            resetProgress();
            return;
        }

        // hasPlayedSound limits the completion sound to once per craft; resetProgress() at the end
        // clears it for the next one.
        if (!hasPlayedSound) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0f, 1.0f);
            hasPlayedSound = true;
        }

        // The full requirement is taken in one step here, before the output is placed.
        energyStorage.extractEnergy(energyRequired, false);

        if (currentExtractionRecipe != null) {
            ItemStack result = currentExtractionRecipe.getResult().m_41777_();
            itemHandler.setStackInSlot(4, result);
        } else if (currentRecipe != null) {
            // Alien output is always a new DNA container tagged with the id captured when the
            // craft started.
            ItemStack result = new ItemStack(SUItems.DNA_CONTAINER.get());
            DNAContainer.setAlienIdTag(result, alienIdResult);
            itemHandler.setStackInSlot(4, result);
        } else {
            resetProgress();
            return;
        }

        // Every non-empty input slot loses one item, whether or not the recipe used it; with the
        // one-item limit that empties the slot, and setting it empty fires onContentsChanged,
        // which resets progress too.
        for (int i = 0; i < 4; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.m_41619_()) {
                stack.m_41774_(1);
                if (stack.m_41619_()) {
                    itemHandler.setStackInSlot(i, ItemStack.f_41583_);
                }
            }
        }

        resetProgress();
    }

    /**
     * The shared abort and finish path: returns every craft field to its idle value so the next
     * tick starts with a fresh lookup.
     */
    private void resetProgress() {
        this.progress = 0;
        this.maxProgress = 0;
        this.energyRequired = 0;
        this.alienIdResult = 0;
        this.isCrafting = false;
        this.currentRecipe = null;
        this.currentExtractionRecipe = null;
        this.currentRecipeId = "";
        this.hasPlayedSound = false;
        m_6596_();
    }

    /**
     * Copies all five slots, the output included, into a temporary container so they drop at this
     * block's position.
     */
    public void dropContents() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same handler and storage serve every side, so side is ignored; insertion into slot 4
        // is still refused by isItemValid.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return itemHandlerLazy.cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            return energyLazy.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the lazies tells holders, such as neighbouring machines, that these
        // capabilities are gone.
        itemHandlerLazy.invalidate();
        energyLazy.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Keys written here must match those read in the load method below; energyDrainTimer and
        // tickCounter are not saved.
        super.m_183515_(tag);
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        tag.m_128405_("energyRequired", energyRequired);
        tag.m_128405_("alienIdResult", alienIdResult);
        tag.m_128379_("isCrafting", isCrafting);
        tag.m_128359_("currentRecipeId", currentRecipeId);
        tag.m_128379_("hasPlayedSound", hasPlayedSound);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        energyStorage.deserializeNBT(tag.m_128469_("energy"));
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
        energyRequired = tag.m_128451_("energyRequired");
        alienIdResult = tag.m_128451_("alienIdResult");
        isCrafting = tag.m_128471_("isCrafting");
        currentRecipeId = tag.m_128461_("currentRecipeId");
        hasPlayedSound = tag.m_128471_("hasPlayedSound");
        // Only the recipe id string is restored. tick() looks the recipe objects up again.
        currentRecipe = null;
        currentExtractionRecipe = null;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.sec_of_uni.dna_extractor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Passing data lets the menu sync the four values listed there.
        return new DNAExtractorMenu(id, inventory, this, this.data);
    }

    /**
     * Hands out the live handler, so changes made through it fire onContentsChanged like any
     * other.
     */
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
