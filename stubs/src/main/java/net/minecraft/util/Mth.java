// Stand-in for Minecraft 1.20.1: maths helpers.
package net.minecraft.util;

public class Mth {
    /** sin */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    /** cos */
    public static float m_14089_(float v) { return (float) Math.cos(v); }
}
