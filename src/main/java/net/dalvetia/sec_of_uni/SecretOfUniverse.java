/*
 * Sets up the mod when Forge constructs it: hands the mod event bus to Palladium Core, attaches
 * the setup and attribute listeners, binds each content register to that bus, then brings the
 * alien records into existence and logs them. The order inside the constructor matters.
 * Aliens.register() is what first touches the Aliens class, and its static fields create the
 * AlienRecord entries. loggingLoadingAliens() only sees records made before it runs. The attribute
 * listener supplies attributes for the entity type registered through SUEntities.
 */
package net.dalvetia.sec_of_uni;

import com.mojang.logging.LogUtils;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalvetia.sec_of_uni.ability.SUAbilies;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;
import net.dalvetia.sec_of_uni.alien_data.Aliens;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthEntity;
import net.dalvetia.sec_of_uni.fluid.SUFluidTypes;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUCreativeTabs;
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUEntities;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SUMenus;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.item.WorkInProgressDescription;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;

import org.slf4j.Logger;

@Mod("sec_of_uni")
public class SecretOfUniverse {
    public static final String MOD_ID = "sec_of_uni";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SecretOfUniverse(FMLJavaModLoadingContext context) {
        // Palladium registers such as SUAbilies.ABILITIES are registered below without a bus
        // argument, so the bus is handed over under MOD_ID before them.
        PalladiumCoreForge.registerModEventBus(MOD_ID, context.getModEventBus());
        IEventBus eventBus = context.getModEventBus();

        eventBus.addListener(this::commonSetup);
        eventBus.addListener(this::registerAttributes);

        // 注册各种 DeferredRegister
        SUEntities.ENTITIES.register(eventBus);
        SUBlocks.BLOCKS.register(eventBus);
        SUBlockEntities.BLOCK_ENTITIES.register(eventBus);
        SUMenus.MENUS.register(eventBus);
        SUCreativeTabs.CREATIVE_MODE_TAB.register(eventBus);
        SUItems.ITEMS.register(eventBus);
        SUEffects.EFFECTS.register(eventBus);
        SUFluids.FLUIDS.register(eventBus);
        SUFluidTypes.FLUID_TYPES.register(eventBus);
        SURecipes.register(eventBus);
        SUAbilies.ABILITIES.register();
        WorkInProgressDescription.register();
        // Must come before loggingLoadingAliens(); otherwise the alien list could still be empty
        // and the log would report that no aliens were found.
        Aliens.register();

        loggingLoadingAliens();
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // 为您的实体注册属性
        event.put(SUEntities.AZMUTH.get(), AzmuthEntity.createAttributes().m_22265_());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    private static void loggingLoadingAliens() {
        LOGGER.info("[SecretOfUniverse] Loading aliens...");
        if (AlienRecord.getAllAliens().isEmpty()) {
            LOGGER.info("[SecretOfUniverse] No aliens found!");
            LOGGER.info("[SecretOfUniverse] Alien loading complete");
            return;
        }

        // 查找最大ID
        int maxId = 0;
        for (AlienRecord alien : AlienRecord.getAllAliens()) {
            if (alien.getAlienId() > maxId) {
                maxId = alien.getAlienId();
            }
        }

        for (int id = 0; id <= maxId; id++) {
            AlienRecord alien = AlienRecord.getAlienById(id);
            if (alien != null) {
                LOGGER.info(
                    "[SecretOfUniverse] {}:{}, id: {}",
                    alien.getModId(), alien.getRace(), alien.getAlienId());
            }
        }

        LOGGER.info("[SecretOfUniverse] Alien loading complete.");
        LOGGER.info("[SecretOfUniverse] Aliens loaded: " + AlienRecord.getAlienCount());
    }
}
