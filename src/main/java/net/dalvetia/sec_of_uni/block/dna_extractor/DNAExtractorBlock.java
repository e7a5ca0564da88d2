package net.dalvetia.sec_of_uni.block.dna_extractor;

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
 * Block backed by DNAExtractorBlockEntity. It opens that entity's screen on use and drops its
 * contents when replaced.
 */
public class DNAExtractorBlock extends BaseEntityBlock {

    public DNAExtractorBlock(BlockBehaviour.Properties prop) {

        super(prop);

    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {

        // Only fires when the block type changes. dropContents() runs before super.m_6810_, so a
        // state change of the same block leaves the contents in place.
        if (state.m_60734_() != newState.m_60734_()) {

            BlockEntity blockEntity = level.m_7702_(pos);

            if (blockEntity instanceof DNAExtractorBlockEntity dnaExtractorBlockEntity) {
                dnaExtractorBlockEntity.dropContents();
            }

        }

        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {

        // Nothing happens on the side where m_5776_ is true. The ServerPlayer cast relies on this
        // branch running only where it is false.
        if (!level.m_5776_()) {
            BlockEntity entity = level.m_7702_(pos);
            // Any other entity type, or none at all, throws instead of opening a screen.
            if (!(entity instanceof DNAExtractorBlockEntity)) {
                // should never happen
                throw new IllegalStateException("Our Container provider is missing!");
            }
            NetworkHooks.openScreen(((ServerPlayer) player), (DNAExtractorBlockEntity) entity, pos);
        }

        // The use is consumed, so the held item is not used as well.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    // BaseEntityBlock draws nothing by default; the block has its own model.
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DNAExtractorBlockEntity(pos, state);

    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // No ticker is returned where m_5776_ is true, so tick() runs only on the other side.
        if (level.m_5776_()) {
            return null;
        }

        // m_152132_ only matches when the requested type is SUBlockEntities.DNA_EXTRACTOR_BE.
        return m_152132_(blockEntityType, SUBlockEntities.DNA_EXTRACTOR_BE.get(), (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
        
    }

}
