/*
 * Fluid type that takes three texture locations and a fog colour in its constructor and hands them
 * to the client through one extension object. Each texture getter returns its stored value
 * unchanged. modifyFogColor ignores the camera, tick, level, distance, darkening and incoming
 * colour, so the fog is the same fixed colour in every situation.
 */
package net.dalvetia.sec_of_uni.fluid;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * Fluid type drawn with its own still, flowing and overlay textures. The fog colour holds 0-1
 * channels and is the colour seen from inside the fluid; the textures stay untinted.
 */
public class BaseFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final ResourceLocation overlayTexture;
    /**
     * The same Vector3f instance is returned on every fog call, so changing its components changes
     * this fluid's fog everywhere.
     */
    private final Vector3f fogColor;

    public BaseFluidType(ResourceLocation stillTexture, ResourceLocation flowingTexture, ResourceLocation overlayTexture,
            Vector3f fogColor, FluidType.Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.fogColor = fogColor;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return overlayTexture;
            }

            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance,
                    float darkenWorldAmount, Vector3f fluidFogColor) {
                // Replaces fluidFogColor outright rather than blending with it.
                return fogColor;
            }
        });
    }
}
