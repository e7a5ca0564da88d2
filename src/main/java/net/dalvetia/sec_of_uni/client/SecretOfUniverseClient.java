/*
 * Client-side mod-bus subscriber that wires up rendering and GUIs. During client setup it sets the
 * render layer of the still and flowing molten fluids, then queues the screen, block entity
 * renderer and item property registrations. Separate events register the Azmuth entity renderer
 * and the model layer definitions those renderers rely on.
 */
package net.dalvetia.sec_of_uni.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.dalvetia.sec_of_uni.block.container.ContainerBlockEntityRenderer;
import net.dalvetia.sec_of_uni.client.model.ModelPlumberArmor;
import net.dalvetia.sec_of_uni.client.screen.DNAExtractorScreen;
import net.dalvetia.sec_of_uni.client.screen.PartAssemblerScreen;
import net.dalvetia.sec_of_uni.client.screen.RecyclerScreen;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthModel;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthRenderer;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUEntities;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SUMenus;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.menu.DNAExtractorMenu;
import net.dalvetia.sec_of_uni.menu.PartAssemblerMenu;
import net.dalvetia.sec_of_uni.menu.RecyclerMenu;

@Mod.EventBusSubscriber(modid = "sec_of_uni", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SecretOfUniverseClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The still and flowing variants of each fluid are registered separately. Both are needed
        // so that source and flowing blocks render with the same layer.
        ItemBlockRenderTypes.setRenderLayer(SUFluids.MOLTEN_SPACE_STEEL.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(SUFluids.MOLTEN_TITANIUM.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(SUFluids.MOLTEN_METEORITE.get(), RenderType.m_110466_());

        ItemBlockRenderTypes.setRenderLayer(SUFluids.FLOWING_MOLTEN_SPACE_STEEL.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(SUFluids.FLOWING_MOLTEN_TITANIUM.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(SUFluids.FLOWING_MOLTEN_METEORITE.get(), RenderType.m_110466_());

        // enqueueWork defers these registrations to the main thread, because client setup runs in
        // parallel with other mods.
        event.enqueueWork(() -> {
            // Each factory casts the menu to its concrete type, so a menu type must be paired with
            // its matching menu class.
            MenuScreens.m_96206_(SUMenus.DNA_EXTRACTOR_MENU.get(),
                    (menu, inventory, title) -> new DNAExtractorScreen((DNAExtractorMenu) menu, inventory, title));
            MenuScreens.m_96206_(SUMenus.PART_ASSEMBLER_MENU.get(),
                    (menu, inventory, title) -> new PartAssemblerScreen((PartAssemblerMenu) menu, inventory, title));
            MenuScreens.m_96206_(SUMenus.RECYCLER_MENU.get(),
                    (menu, inventory, title) -> new RecyclerScreen((RecyclerMenu) menu, inventory, title));

            BlockEntityRenderers.m_173590_(SUBlockEntities.CONTAINER_BE.get(), ContainerBlockEntityRenderer::new);

            ItemProperties.register(
                    SUItems.DNA_CONTAINER.get(),
                    ResourceLocation.fromNamespaceAndPath("sec_of_uni", "alien_id"),
                    (stack, level, entity, seed) -> DNAContainer.getAlienIdTag(stack) / 100.0F);
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SUEntities.AZMUTH.get(), AzmuthRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Layer definitions must be registered in this event before AzmuthRenderer and the armor
        // model can bake their layers.
        event.registerLayerDefinition(ModelPlumberArmor.LAYER_LOCATION, ModelPlumberArmor::createBodyLayer);
        event.registerLayerDefinition(AzmuthModel.LAYER_LOCATION, AzmuthModel::createBodyLayer);
    }

}
