// Stand-in for Minecraft 1.20.1: the fluid -> render layer map.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    public static final Map<Fluid, RenderType> FLUIDS = new LinkedHashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType type) { FLUIDS.put(fluid, type); }
}
