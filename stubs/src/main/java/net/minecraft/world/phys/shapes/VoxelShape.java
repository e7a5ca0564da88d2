// Stand-in for Minecraft 1.20.1: a block shape; the stand-in level reads none.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
