// Stand-in for Minecraft 1.20.1: shape factories.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape();

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }
}
