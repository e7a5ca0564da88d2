// Stand-in for Minecraft 1.20.1: makes an entity renderer; its context bakes models from the registered layer definitions.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;

        /** Bakes from the game's model set (what RegisterLayerDefinitions registered). */
        public Context() { this(Minecraft.getInstance().m_167973_()); }

        public Context(EntityModelSet models) { this.models = models; }

        public ModelPart m_174023_(ModelLayerLocation location) { return models.m_171103_(location); }
    }
}
