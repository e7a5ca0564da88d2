/*
 * Creates Forge fluid types for three molten fluids: space steel, titanium and meteorite. For each
 * fluid, a private helper registers a supplier of BaseFluidType that combines still, flowing and
 * overlay texture locations, a three-channel vector and a chain of FluidType properties. The
 * properties chains, including their sound lookups, are evaluated when the class initializes. The
 * BaseFluidType objects are built only when the register calls the suppliers. SUFluids refers to
 * the resulting RegistryObjects.
 */
package net.dalvetia.sec_of_uni.fluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

public class SUFluidTypes {
    /**
     * All three fluid types register through this one register.
     */
    public static DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "sec_of_uni");

    /**
     * The texture constants are declared below this helper, but the lambda reads them only when
     * the register calls it, after class initialization has assigned them.
     */
    private static RegistryObject<FluidType> MOLTEN_SPACE_STEEL(String name, FluidType.Properties properties) {
        // The Vector3f holds channel values scaled from 0–255 to 0–1: 3/255 ≈ 0.012, 74/255 ≈
        // 0.290, 58/255 ≈ 0.227.
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(MOLTEN_SPACE_STEEL_TEXTURE, MOLTEN_SPACE_STEEL_FLOWING_TEXTURE,
                        MOLTEN_SPACE_STEEL_OVERLAY_TEXTURE, new Vector3f(3.0f / 255.0f, 74.0f / 255.0f, 58.0f / 255.0f), properties));
    }

    /**
     * The still and flowing textures are under block/ and the in-fluid overlay is under misc/, all
     * in the sec_of_uni namespace.
     */
    public static final ResourceLocation MOLTEN_SPACE_STEEL_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_space_steel_still");
    public static final ResourceLocation MOLTEN_SPACE_STEEL_FLOWING_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_space_steel_flow");
    public static final ResourceLocation MOLTEN_SPACE_STEEL_OVERLAY_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "misc/in_molten_space_steel");

    /**
     * The fluid cannot be swum in or drowned in, and pathfinding treats it as lava.
     * ResourceLocation.parse with no namespace resolves to minecraft, so the bucket sounds are the
     * lava bucket sounds. These SOUND_EVENTS lookups run at class initialization, not inside the
     * supplier.
     */
    public static final RegistryObject<FluidType> MOLTEN_SPACE_STEEL_FLUID_TYPE = MOLTEN_SPACE_STEEL("molten_space_steel_fluid",
            FluidType.Properties.create().canSwim(false).canDrown(false)
                    .pathType(BlockPathTypes.LAVA).motionScale(0.007).lightLevel(15).temperature(1500).density(15).viscosity(5)
                    .sound(SoundActions.BUCKET_FILL, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.fill_lava")))
                    .sound(SoundActions.BUCKET_EMPTY, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.empty_lava")))
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.f_11937_));


    /**
     * This helper matches the space steel helper except that its vector is all zeros.
     */
    private static RegistryObject<FluidType> MOLTEN_TITANIUM(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(MOLTEN_TITANIUM_TEXTURE, MOLTEN_TITANIUM_FLOWING_TEXTURE,
                        MOLTEN_TITANIUM_OVERLAY_TEXTURE, new Vector3f(0.0f, 0.0f, 0.0f), properties));
    }

    /**
     * These locations follow the same block/ and misc/ layout as space steel.
     */
    public static final ResourceLocation MOLTEN_TITANIUM_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_titanium_still");
    public static final ResourceLocation MOLTEN_TITANIUM_FLOWING_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_titanium_flow");
    public static final ResourceLocation MOLTEN_TITANIUM_OVERLAY_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "misc/in_molten_titanium");

    /**
     * The properties match space steel value for value; only the name and textures differ.
     */
    public static final RegistryObject<FluidType> MOLTEN_TITANIUM_FLUID_TYPE = MOLTEN_TITANIUM("molten_titanium_fluid",
            FluidType.Properties.create().canSwim(false).canDrown(false)
                    .pathType(BlockPathTypes.LAVA).motionScale(0.007).lightLevel(15).temperature(1500).density(15).viscosity(5)
                    .sound(SoundActions.BUCKET_FILL, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.fill_lava")))
                    .sound(SoundActions.BUCKET_EMPTY, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.empty_lava")))
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.f_11937_));


    /**
     * This helper uses the same channel values as space steel: 3, 74 and 58 over 255.
     */
    private static RegistryObject<FluidType> MOLTEN_METEORITE(String name, FluidType.Properties properties) {
        return FLUID_TYPES.register(name,
                () -> new BaseFluidType(MOLTEN_METEORITE_TEXTURE, MOLTEN_METEORITE_FLOWING_TEXTURE,
                        MOLTEN_METEORITE_OVERLAY_TEXTURE, new Vector3f(3.0f / 255.0f, 74.0f / 255.0f, 58.0f / 255.0f), properties));
    }

    public static final ResourceLocation MOLTEN_METEORITE_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_meteorite_still");
    public static final ResourceLocation MOLTEN_METEORITE_FLOWING_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "block/molten_meteorite_flow");
    public static final ResourceLocation MOLTEN_METEORITE_OVERLAY_TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "misc/in_molten_meteorite");

    /**
     * The properties are again identical to space steel's, so changing one fluid's behaviour means
     * editing each chain separately.
     */
    public static final RegistryObject<FluidType> MOLTEN_METEORITE_FLUID_TYPE = MOLTEN_METEORITE("molten_meteorite_fluid",
            FluidType.Properties.create().canSwim(false).canDrown(false)
                    .pathType(BlockPathTypes.LAVA).motionScale(0.007).lightLevel(15).temperature(1500).density(15).viscosity(5)
                    .sound(SoundActions.BUCKET_FILL, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.fill_lava")))
                    .sound(SoundActions.BUCKET_EMPTY, ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.empty_lava")))
                    .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.f_11937_));
}
