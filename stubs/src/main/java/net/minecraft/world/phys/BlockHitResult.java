// Stand-in for Minecraft 1.20.1: where a player's use hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * Location and inside are dropped here; Minecraft keeps both.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction; this.blockPos = blockPos;
    }

    public BlockPos m_82425_() { return blockPos; }
    public Direction m_82434_() { return direction; }
}
