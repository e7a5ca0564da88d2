// Stand-in for Minecraft 1.20.1: a named render type (equal by name).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public final String name;

    protected RenderType(String name) { this.name = name; }

    /**
     * Builds a new object on each call, equal to the others by name; Minecraft returns one shared
     * instance.
     */
    public static RenderType m_110466_() { return new RenderType("translucent"); }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull " + texture); }

    @Override public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
