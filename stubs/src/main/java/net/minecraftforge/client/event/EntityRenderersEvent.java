// Stand-in for Forge: the mod-bus events where renderers and layer definitions are registered; each keeps what it got.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    /** Definitions go to this event's layers and to the game's model set (Minecraft.m_167973_()). */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
            layers.put(location, definition);
            Minecraft.getInstance().m_167973_().layers.put(location, definition);
        }
    }

    /** Providers go to this event's renderers and to EntityRenderers.PROVIDERS. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            renderers.put(type, provider);
            EntityRenderers.PROVIDERS.put(type, provider);
        }
    }
}
