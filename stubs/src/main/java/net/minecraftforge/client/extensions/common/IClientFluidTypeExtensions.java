// Stand-in for Forge: what the client draws a fluid type with.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

/**
 * Declares only a few of Forge's fluid rendering hooks; these defaults match Forge's.
 */
public interface IClientFluidTypeExtensions {
    default ResourceLocation getStillTexture() { return null; }

    default ResourceLocation getFlowingTexture() { return null; }

    default ResourceLocation getOverlayTexture() { return null; }

    default int getTintColor() { return 0xFFFFFFFF; }

    default Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance,
            float darkenWorldAmount, Vector3f fluidFogColor) { return fluidFogColor; }
}
