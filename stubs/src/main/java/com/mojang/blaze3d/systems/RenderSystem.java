// Stand-in for Minecraft 1.20.1: render state, kept as plain values.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final float[] shaderColor = {1f, 1f, 1f, 1f};
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();

    /**
     * Stores at once, unlike Minecraft, which defers off-render-thread calls.
     */
    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures.put(unit, texture); }
}
