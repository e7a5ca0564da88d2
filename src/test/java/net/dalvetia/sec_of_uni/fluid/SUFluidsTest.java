/*
 * Checks each of the three molten fluids through check. The source and flowing fluids must be
 * registered under the name and under flowing_ plus the name, and both must link to the same
 * source, flowing fluid, type, liquid block and bucket. The client extension must give the
 * expected textures, tint and fog colour. Titanium's fog is black, while space steel and meteorite
 * share one colour.
 */
package net.dalvetia.sec_of_uni.fluid;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.ArrayList;
import java.util.List;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The three molten fluids with their types, liquid blocks and buckets. */
class SUFluidsTest {
    @BeforeAll
    static void load() { GameHost.start(true); }

    @Test
    void moltenFluidsLinkToTheirTypeBlockAndBucket() {
        // Fog components are written as 0–255 values divided by 255, here 3, 74 and 58.
        check("molten_space_steel", SUFluids.MOLTEN_SPACE_STEEL, SUFluids.FLOWING_MOLTEN_SPACE_STEEL,
                SUFluidTypes.MOLTEN_SPACE_STEEL_FLUID_TYPE, SUBlocks.MOLTEN_SPACE_STEEL_BLOCK, SUItems.MOLTEN_SPACE_STEEL_BUCKET, new Vector3f(3 / 255f, 74 / 255f, 58 / 255f));
        check("molten_titanium", SUFluids.MOLTEN_TITANIUM, SUFluids.FLOWING_MOLTEN_TITANIUM,
                SUFluidTypes.MOLTEN_TITANIUM_FLUID_TYPE, SUBlocks.MOLTEN_TITANIUM_BLOCK, SUItems.MOLTEN_TITANIUM_BUCKET, new Vector3f(0, 0, 0));
        check("molten_meteorite", SUFluids.MOLTEN_METEORITE, SUFluids.FLOWING_MOLTEN_METEORITE,
                SUFluidTypes.MOLTEN_METEORITE_FLUID_TYPE, SUBlocks.MOLTEN_METEORITE_BLOCK, SUItems.MOLTEN_METEORITE_BUCKET, new Vector3f(3 / 255f, 74 / 255f, 58 / 255f));
    }

    private static void check(String name, RegistryObject<?> source, RegistryObject<?> flowing, RegistryObject<FluidType> type,
            RegistryObject<LiquidBlock> block, RegistryObject<Item> bucket, Vector3f fog) {
        // The casts require the registry objects to hold the Source and Flowing subclasses.
        ForgeFlowingFluid s = (ForgeFlowingFluid.Source) source.get(), f = (ForgeFlowingFluid.Flowing) flowing.get();
        assertSame(s, ForgeRegistries.FLUIDS.getValue(new ResourceLocation("sec_of_uni", name)));
        assertSame(f, ForgeRegistries.FLUIDS.getValue(new ResourceLocation("sec_of_uni", "flowing_" + name)));
        // Source and flowing must agree on every link, so each assertion runs for both.
        for (ForgeFlowingFluid fluid : List.of(s, f)) {
            assertSame(s, fluid.m_5615_(), name);
            assertSame(f, fluid.m_5613_(), name);
            assertSame(type.get(), fluid.getFluidType(), name);
            assertSame(block.get(), fluid.getBlock(), name);
            assertSame(bucket.get(), fluid.m_6859_(), name);
            // Each fluid drops 2 levels per block it spreads.
            assertEquals(2, fluid.getLevelDecreasePerBlock());
        }
        // The liquid block and the bucket both hold the source fluid, not the flowing one.
        assertSame(s, block.get().getFluid(), name);
        assertSame(s, ((BucketItem) bucket.get()).getFluid(), name);
        assertEquals(1, bucket.get().getMaxStackSize());

        List<IClientFluidTypeExtensions> client = new ArrayList<>();
        // initializeClient hands its extension to the consumer, and only the first one collected
        // is checked.
        type.get().initializeClient(client::add);
        IClientFluidTypeExtensions ext = client.get(0);
        assertEquals(List.of("sec_of_uni:block/" + name + "_still", "sec_of_uni:block/" + name + "_flow",
                "sec_of_uni:misc/in_" + name), List.of(ext.getStillTexture().toString(),
                ext.getFlowingTexture().toString(), ext.getOverlayTexture().toString()));
        // The tint is opaque white, so the textures are drawn unchanged.
        assertEquals(0xFFFFFFFF, ext.getTintColor(), name);
        // With a white incoming colour, the result must equal the fluid's fog colour.
        assertEquals(fog, ext.modifyFogColor(new Camera(), 0, null, 12, 0, new Vector3f(1, 1, 1)), name);
        // The light level is 15, the maximum.
        assertEquals(15, type.get().getLightLevel());
        assertNotNull(type.get().getSound(SoundActions.BUCKET_FILL), name);
        // Emptying a bucket plays the lava bucket sound.
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.bucket.empty_lava")),
                type.get().getSound(SoundActions.BUCKET_EMPTY), name);
    }
}
