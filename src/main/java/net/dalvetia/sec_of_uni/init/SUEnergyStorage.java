package net.dalvetia.sec_of_uni.init;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy buffer of the mod's machines. Each call moves at most maxReceive or maxExtract, and a
 * simulated call leaves the stored energy unchanged.
 */
public class SUEnergyStorage implements IEnergyStorage {
    private final int capacity;
    private final int maxReceive;
    private final int maxExtract;
    private int energy = 0;

    public SUEnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        if (!canReceive()) return 0;
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (!canExtract()) return 0;
        int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate) energy -= extracted;
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return maxExtract > 0;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }

    /**
     * Sets the stored energy directly (menu sync and loading), kept between 0 and the capacity.
     */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("energy", energy);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        setEnergy(tag.m_128451_("energy"));
    }
}
