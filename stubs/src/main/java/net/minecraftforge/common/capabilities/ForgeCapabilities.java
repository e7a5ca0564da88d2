// Stand-in for Forge: the built-in capability keys the mod uses.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("ITEM_HANDLER");
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("ENERGY");
}
