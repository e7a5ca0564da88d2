// Stand-in for Minecraft 1.20.1: where and how a block is being placed.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        BlockPos clicked = hit.m_82425_();
        this.pos = level.m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(hit.m_82434_());
    }

    /** getLevel */
    public Level m_43725_() { return level; }

    /** getClickedPos: the hit position if empty, else the one in front of the hit face. */
    public BlockPos m_8083_() { return pos; }
}
