/*
 * Checks the client side of the mod: the machine blocks' render shape, everything client setup
 * registers, and the alien id property's scaling. It also covers the container renderer turning
 * and lifting its item while the server opens the block, and the baked Azmuth model. Rendering
 * runs through a PoseStack, an ItemRenderer and a MultiBufferSource.Recorder, whose recorded poses
 * and draw strings are what the assertions read.
 */
package net.dalvetia.sec_of_uni.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import host.GameHost;
import java.util.List;
import java.util.Set;
import net.dalvetia.sec_of_uni.block.container.ContainerBlockEntity;
import net.dalvetia.sec_of_uni.client.model.ModelPlumberArmor;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthEntity;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthModel;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthRenderer;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.init.*;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientSetupTest {
    static GameHost host;

    @BeforeAll
    static void start() { host = GameHost.start(true); }

    @Test
    void machinesAndTheContainerDrawTheirBlockModel() {
        // Each of the four blocks is expected to report RenderShape.MODEL, with its registry id
        // naming any failure.
        for (var block : List.of(SUBlocks.DNA_EXTRACTOR, SUBlocks.PART_ASSEMBLER, SUBlocks.RECYCLER, SUBlocks.CONTAINER))
            assertEquals(RenderShape.MODEL, block.get().m_49966_().m_60799_(), block.getId().toString());
    }

    @Test
    void clientSetupRegistersScreensRenderersPropertyLayersAndFluidLayers() {
        // The checks cover screens for the three machine menus, a renderer for the container's
        // block entity type, and the alien_id property on DNA containers. They also expect an
        // Azmuth renderer and the layer locations of the plumber armour and Azmuth models.
        assertTrue(MenuScreens.SCREENS.keySet().containsAll(List.of(SUMenus.DNA_EXTRACTOR_MENU.get(),
                SUMenus.PART_ASSEMBLER_MENU.get(), SUMenus.RECYCLER_MENU.get())));
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(SUBlockEntities.CONTAINER_BE.get()));
        assertNotNull(ItemProperties.getProperty(SUItems.DNA_CONTAINER.get(), new ResourceLocation("sec_of_uni", "alien_id")));
        assertInstanceOf(AzmuthRenderer.class, EntityRenderers.PROVIDERS.get(SUEntities.AZMUTH.get()).create(new EntityRendererProvider.Context()));
        assertTrue(Minecraft.getInstance().m_167973_().layers.keySet().containsAll(List.of(ModelPlumberArmor.LAYER_LOCATION, AzmuthModel.LAYER_LOCATION)));
        // All six fluids, the still and flowing forms of three molten metals, must map to one
        // render type.
        for (var fluid : List.of(SUFluids.MOLTEN_SPACE_STEEL, SUFluids.FLOWING_MOLTEN_SPACE_STEEL, SUFluids.MOLTEN_TITANIUM,
                SUFluids.FLOWING_MOLTEN_TITANIUM, SUFluids.MOLTEN_METEORITE, SUFluids.FLOWING_MOLTEN_METEORITE))
            assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.FLUIDS.get(fluid.get()), fluid.getId().toString());
    }

    @Test
    void alienIdPropertyIsTheIdOverAHundred() {
        var property = ItemProperties.getProperty(SUItems.DNA_CONTAINER.get(), new ResourceLocation("sec_of_uni", "alien_id"));
        ItemStack stack = new ItemStack(SUItems.DNA_CONTAINER.get());
        // The property is the alien id divided by 100: no id gives 0, and id 30 gives 0.3,
        // compared with a small tolerance for float rounding.
        assertEquals(0f, property.call(stack, host.clientLevel(), null, 0));
        DNAContainer.setAlienIdTag(stack, 30);
        assertEquals(0.3f, property.call(stack, host.clientLevel(), null, 0), 1e-6);
    }

    /** Renders the container; returns where the item's origin and its +x corner land. */
    static Vector3f[] render(ContainerBlockEntity be, ItemRenderer items) {
        // Each call builds a new renderer around the given ItemRenderer, whose last recorded pose
        // is the item's final transform.
        @SuppressWarnings("unchecked") BlockEntityRenderer<ContainerBlockEntity> renderer = (BlockEntityRenderer<ContainerBlockEntity>)
                BlockEntityRenderers.PROVIDERS.get(SUBlockEntities.CONTAINER_BE.get()).create(new BlockEntityRendererProvider.Context(items));
        PoseStack pose = new PoseStack();
        renderer.m_6922_(be, 0, pose, new MultiBufferSource.Recorder(), 15, 0);
        // The stack must be back at depth 1, so the renderer leaves no pushed pose behind.
        assertEquals(1, pose.depth());
        var m = items.poses.get(items.poses.size() - 1);
        return new Vector3f[]{m.transformPosition(new Vector3f()), m.transformPosition(new Vector3f(1, 0, 0))};
    }

    @Test
    void containerRendererTurnsAndLiftsTheClientsItemAsTheServerOpensIt() {
        BlockPos pos = new BlockPos(5000, 64, 20);
        host.level().m_7731_(pos, SUBlocks.CONTAINER.get().m_49966_(), 3);
        // The block is set on the server level but read from the client level, so the render
        // follows what the client receives.
        ContainerBlockEntity be = (ContainerBlockEntity) host.clientLevel().m_7702_(pos);
        ItemRenderer items = new ItemRenderer();
        Vector3f[] closed = render(be, items);
        // The first draw is the unfinished omni core in FIXED display; the rest of the string is
        // as this ItemRenderer records it.
        assertEquals("item sec_of_uni:unfinished_omni_core 1 FIXED 15 655360 0", items.drawn.get(0));
        assertEquals(new Vector3f(0.5f, 0.5f, 0.5f), closed[0]);
        assertEquals(1f, closed[1].x, 1e-5); // half a block scaled by 0.5, unturned
        ServerPlayer player = host.player("opener", 0);
        player.setPos(5000.5, 65, 22);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SUItems.GALVAN_KEY.get()));
        host.level().m_8055_(pos).m_60664_(host.level(), player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(5000.5, 65, 20.5), Direction.UP, pos, false));
        host.tick(10); // two steps: 90 degrees, 0.05 up
        Vector3f[] step2 = render(be, items);
        // The turned +x point lands at x 0.5, z 0, because the 0.5 offset now runs along −z from
        // the centre at z 0.5.
        assertEquals(0.55f, step2[0].y, 1e-5);
        assertEquals(0.5f, step2[1].x, 1e-5);
        assertEquals(0f, step2[1].z, 1e-5);
        host.tick(10); // four steps: half a turn, 0.1 up
        Vector3f[] step4 = render(be, items);
        assertEquals(0.6f, step4[0].y, 1e-5);
        // The +x point now sits at x 0, the centre's 0.5 minus 0.5, which is half a turn from the
        // start.
        assertEquals(0f, step4[1].x, 1e-5);
        // Forty ticks in all end the opening, after which the client holds no block entity at the
        // position.
        host.tick(20);
        assertTrue(host.clientLevel().m_8055_(pos).m_60795_());
        assertNull(host.clientLevel().m_7702_(pos));
    }

    @Test
    void azmuthModelBakesFromItsLayerWithAllSevenParts() {
        AzmuthRenderer renderer = (AzmuthRenderer) EntityRenderers.PROVIDERS.get(SUEntities.AZMUTH.get()).create(new EntityRendererProvider.Context());
        // The model's root must have exactly these six children.
        assertEquals(Set.of("Head", "Body", "LeftArm", "RightArm", "LeftLeg", "RightLeg"), renderer.getModel().m_142109_().children.keySet());
        AzmuthEntity azmuth = SUEntities.AZMUTH.get().create(host.level());
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        renderer.m_7392_(azmuth, 0, 0, new PoseStack(), buffers, 15);
        // The fourth space-separated word of each draw record is the part name. The first draw
        // must be the head, with the Azmuth texture and the entity_cutout_no_cull type.
        List<String> parts = buffers.drawn.stream().map(s -> s.split(" ")[3]).toList();
        assertTrue(buffers.drawn.get(0).startsWith("entity_cutout_no_cull sec_of_uni:textures/entity/azmuth.png part Head "), buffers.drawn.get(0));
        // Besides root parts, the drawn names include nested cubes such as cube_r7 and cube_r16.
        assertTrue(parts.containsAll(List.of("Head", "Body", "cube_r7", "cube_r10", "cube_r13", "cube_r16")), parts.toString());
    }
}
