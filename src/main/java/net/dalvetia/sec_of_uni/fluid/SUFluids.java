/*
 * Registers a source fluid and a flowing fluid for each of the three molten materials. Each pair
 * shares one ForgeFlowingFluid.Properties that links the fluid type from SUFluidTypes, both
 * fluids, a block and a bucket. The suppliers and the properties refer to each other. This works
 * because the properties hold RegistryObjects rather than resolved fluids, and the suppliers read
 * the properties field only when the register calls them.
 */
package net.dalvetia.sec_of_uni.fluid;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;

public class SUFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "sec_of_uni");

    /**
     * The supplier names a properties field declared further down; that field is assigned during
     * class initialization, before the register ever calls the supplier.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_SPACE_STEEL = FLUIDS.register("molten_space_steel",
            () -> new ForgeFlowingFluid.Source(SUFluids.MOLTEN_SPACE_STEEL_FLUIDS_PROPERTIES));
    public static final RegistryObject<FlowingFluid> FLOWING_MOLTEN_SPACE_STEEL = FLUIDS.register("flowing_molten_space_steel",
            () -> new ForgeFlowingFluid.Flowing(SUFluids.MOLTEN_SPACE_STEEL_FLUIDS_PROPERTIES));

    /**
     * This reads both fluid fields during class initialization, so it must stay below their
     * declarations. levelDecreasePerBlock(2) lowers the fluid level by two for each block of
     * spread instead of one.
     */
    public static final ForgeFlowingFluid.Properties MOLTEN_SPACE_STEEL_FLUIDS_PROPERTIES = new ForgeFlowingFluid.Properties(
            SUFluidTypes.MOLTEN_SPACE_STEEL_FLUID_TYPE, MOLTEN_SPACE_STEEL, FLOWING_MOLTEN_SPACE_STEEL)
            .explosionResistance(100.0f).slopeFindDistance(2).levelDecreasePerBlock(2)
            .block(SUBlocks.MOLTEN_SPACE_STEEL_BLOCK).bucket(SUItems.MOLTEN_SPACE_STEEL_BUCKET);


    /**
     * The titanium pair mirrors the space steel pair and depends on its own properties field in
     * the same way.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_TITANIUM = FLUIDS.register("molten_titanium",
            () -> new ForgeFlowingFluid.Source(SUFluids.MOLTEN_TITANIUM_FLUIDS_PROPERTIES));
    public static final RegistryObject<FlowingFluid> FLOWING_MOLTEN_TITANIUM = FLUIDS.register("flowing_molten_titanium",
            () -> new ForgeFlowingFluid.Flowing(SUFluids.MOLTEN_TITANIUM_FLUIDS_PROPERTIES));

    /**
     * The settings are the same as for space steel: explosion resistance 100, slope find distance
     * 2 and a level drop of 2 per block.
     */
    public static final ForgeFlowingFluid.Properties MOLTEN_TITANIUM_FLUIDS_PROPERTIES = new ForgeFlowingFluid.Properties(
            SUFluidTypes.MOLTEN_TITANIUM_FLUID_TYPE, MOLTEN_TITANIUM, FLOWING_MOLTEN_TITANIUM)
            .explosionResistance(100.0f).slopeFindDistance(2).levelDecreasePerBlock(2)
            .block(SUBlocks.MOLTEN_TITANIUM_BLOCK).bucket(SUItems.MOLTEN_TITANIUM_BUCKET);


    /**
     * The meteorite pair follows the same source and flowing pattern.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_METEORITE = FLUIDS.register("molten_meteorite",
            () -> new ForgeFlowingFluid.Source(SUFluids.MOLTEN_METEORITE_FLUIDS_PROPERTIES));
    public static final RegistryObject<FlowingFluid> FLOWING_MOLTEN_METEORITE = FLUIDS.register("flowing_molten_meteorite",
            () -> new ForgeFlowingFluid.Flowing(SUFluids.MOLTEN_METEORITE_FLUIDS_PROPERTIES));

    /**
     * This also reads both meteorite fields at initialization, so it must stay below them.
     */
    public static final ForgeFlowingFluid.Properties MOLTEN_METEORITE_FLUIDS_PROPERTIES = new ForgeFlowingFluid.Properties(
            SUFluidTypes.MOLTEN_METEORITE_FLUID_TYPE, MOLTEN_METEORITE, FLOWING_MOLTEN_METEORITE)
            .explosionResistance(100.0f).slopeFindDistance(2).levelDecreasePerBlock(2)
            .block(SUBlocks.MOLTEN_METEORITE_BLOCK).bucket(SUItems.MOLTEN_METEORITE_BUCKET);
}
