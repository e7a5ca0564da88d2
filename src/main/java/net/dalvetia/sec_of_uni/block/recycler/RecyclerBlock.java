/*
 * Ties a recycler entity to the world. Using the block opens that entity's screen through
 * NetworkHooks on the side where m_5776_ is false. Only that side gets a ticker, and the ticker
 * calls tickServer. No removal hook is overridden here, unlike the part assembler, so replacing
 * the block runs only the parent's handling.
 */
package net.dalvetia.sec_of_uni.block.recycler;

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
 * Block backed by RecyclerBlockEntity. It opens that entity's screen on use.
 */
public class RecyclerBlock extends BaseEntityBlock {

    public RecyclerBlock(BlockBehaviour.Properties prop) {
        super(prop);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // Only the side where m_5776_ is false opens a screen, and the ServerPlayer cast relies on
        // that.
        if (!level.m_5776_()) {
            BlockEntity entity = level.m_7702_(pos);
            // An absent or mismatched entity throws rather than opening nothing.
            if (!(entity instanceof RecyclerBlockEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // pos goes along as extra data so the menu can find this block.
            NetworkHooks.openScreen(((ServerPlayer) player), (RecyclerBlockEntity) entity, pos);
        }
        // Returned on both sides, whether or not a screen opened on this one.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One entity per placed block, built from its position and state.
        return new RecyclerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Server side only; tickServer() checks the side again itself.
        if (level.m_5776_()) {
            return null;
        }
        // Matches only RECYCLER_BE; the lambda ignores the ticker's level, pos and state and calls
        // tickServer, which takes no arguments.
        return m_152132_(blockEntityType, SUBlockEntities.RECYCLER_BE.get(), (level1, pos, state1, blockEntity) -> blockEntity.tickServer());
    }
}
