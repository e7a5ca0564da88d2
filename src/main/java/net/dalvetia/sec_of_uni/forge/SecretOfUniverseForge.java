/*
 * Forge entry point for the sec_of_uni mod. The constructor hands the mod event bus to
 * Architectury and attaches every content DeferredRegister to that bus. It then adds the
 * common-setup listener, registers the instance on the Forge game bus and runs the shared
 * SecretOfUniverse.init() last. A nested client-only subscriber links the DNA extractor menu type
 * to its screen during client setup.
 */
package net.dalvetia.sec_of_uni.forge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalvetia.sec_of_uni.SecretOfUniverse;
import net.dalvetia.sec_of_uni.block.SUBlocks;
import net.dalvetia.sec_of_uni.block.block_entity.SUBlockEntity;
import net.dalvetia.sec_of_uni.creative_tab.SUCreativeTabs;
import net.dalvetia.sec_of_uni.effect.SUEffects;
import net.dalvetia.sec_of_uni.fluid.SUFluidTypes;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.item.SUItems;
import net.dalvetia.sec_of_uni.recipe.SURecipes;
import net.dalvetia.sec_of_uni.screen.DnaExtractorScreen;
import net.dalvetia.sec_of_uni.screen.SUMenuTypes;

@Mod("sec_of_uni")
public final class SecretOfUniverseForge {
    public SecretOfUniverseForge(FMLJavaModLoadingContext context) {
        // Submit our event bus to let Architectury API register our content on the right time
        EventBuses.registerModEventBus("sec_of_uni", FMLJavaModLoadingContext.get().getModEventBus());


        // Every register below uses this same mod bus. A DeferredRegister only creates its entries
        // when this bus fires registry events, so these calls have to happen here in the
        // constructor, before those events run.
        IEventBus modEventBus = context.getModEventBus();

        SUBlocks.BLOCKS.register(modEventBus);

        SUBlockEntity.BLOCK_ENTITYS.register(modEventBus);

        SUCreativeTabs.CREATIVE_MODE_TAB.register(modEventBus);

        SUEffects.EFFECTS.register(modEventBus);

        SUFluids.FLUIDS.register(modEventBus);
        SUFluidTypes.FLUID_TYPES.register(modEventBus);

        SUItems.ITEMS.register(modEventBus);

        SURecipes.SERIALIZERS.register(modEventBus);

        SUMenuTypes.MENUS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);


        // Run our common setup.
        SecretOfUniverse.init();
    }


    /**
     * Receives FMLCommonSetupEvent from the mod bus through the listener added in the constructor.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {

    }



    @Mod.EventBusSubscriber(modid = "sec_of_uni", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * This subscriber is only registered on the physical client (Dist.CLIENT), so the screen
         * class is not touched on a dedicated server. SUMenuTypes.DNA_EXTRACTOR_MENU.get() can be
         * called here because registries are filled before client setup. The call passes the menu
         * type and the DnaExtractorScreen constructor to MenuScreens.m_96206_.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            MenuScreens.m_96206_(SUMenuTypes.DNA_EXTRACTOR_MENU.get(),DnaExtractorScreen::new);
        }
    }
}
