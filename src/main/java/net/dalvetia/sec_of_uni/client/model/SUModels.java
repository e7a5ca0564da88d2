/*
 * On the client side only, listens on the mod event bus and adds the plumber armor model's layer
 * definition when layer definitions are collected.
 */
package net.dalvetia.sec_of_uni.client.model;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SUModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed as a method reference, so the layer is built by the event
        // under the key LAYER_LOCATION.
        event.registerLayerDefinition(ModelPlumberArmor.LAYER_LOCATION, ModelPlumberArmor::createBodyLayer);
    }
}
