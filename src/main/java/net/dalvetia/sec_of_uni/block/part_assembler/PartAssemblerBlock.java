/*
 * Ties a part assembler entity to the world. Using the block opens that entity's screen on the
 * side where m_5776_ is false. Replacing it with a different block drops the entity's contents.
 * The entity ticks only on that same side. NetworkHooks carries pos along when the screen opens,
 * and the ticker passes level, pos and state on to PartAssemblerBlockEntity.tick.
 */
package net.dalvetia.sec_of_uni.block.part_assembler;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;

/**
 * Block backed by PartAssemblerBlockEntity. It opens that entity's screen on use and drops its
 * contents when replaced.
 */
public class PartAssemblerBlock extends BaseEntityBlock {

    public PartAssemblerBlock(BlockBehaviour.Properties prop) {
        super(prop);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change of block drops the contents; a state change of the same block keeps them.
        if (state.m_60734_() != newState.m_60734_()) {
            // A missing entity, or one of another type, is skipped, so nothing drops.
            if (level.m_7702_(pos) instanceof PartAssemblerBlockEntity partAssemblerBlockEntity) {
                partAssemblerBlockEntity.dropContents();
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // The screen is opened only where m_5776_ is false, and the ServerPlayer cast below
        // depends on that.
        if (!level.m_5776_()) {
            BlockEntity entity = level.m_7702_(pos);
            // An absent or wrong entity at pos throws instead of leaving the use silently doing
            // nothing.
            if (!(entity instanceof PartAssemblerBlockEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // pos is written as extra data for the menu, so the menu can find this same block.
            NetworkHooks.openScreen(((ServerPlayer) player), (PartAssemblerBlockEntity) entity, pos);
        }
        // Returned on both sides, including the one that opened nothing.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Draws the block's own model instead of BaseEntityBlock's default of drawing nothing.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One entity per placed block.
        return new PartAssemblerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Server side only, like the DNA extractor.
        if (level.m_5776_()) {
            return null;
        }
        // Matches only when the requested type is PART_ASSEMBLER_BE, and the lambda passes level,
        // pos and state on to tick.
        return m_152132_(blockEntityType, SUBlockEntities.PART_ASSEMBLER_BE.get(), (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
    }
}
