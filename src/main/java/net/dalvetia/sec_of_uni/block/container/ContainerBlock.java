/*
 * Block whose state carries an ANIMATION step and whose entity gets a start call when a player
 * uses the block while holding the Galvan key. The constructor sets the step to 0 in the default
 * state, and m_7926_ makes the property part of the block's states. The ticker hands each tick to
 * ContainerBlockEntity.tick. Any other held item falls through to the parent's use handling.
 */
package net.dalvetia.sec_of_uni.block.container;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUItems;

/**
 * Block backed by ContainerBlockEntity. Used with the Galvan key it starts the opening, whose
 * steps 0 to 8 are kept in ANIMATION.
 */
public class ContainerBlock extends BaseEntityBlock {
    /**
     * Both bounds are inclusive, so nine values, 0 through 8, are valid.
     */
    public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 8);

    public ContainerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Gives ANIMATION the value 0 before any opening starts; this only works for the property
        // that m_7926_ adds to the builder.
        m_49959_(this.f_49792_.m_61090_().m_61124_(ANIMATION, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super runs first so the parent's properties are kept, then ANIMATION is added; without
        // this line the block's states would have no ANIMATION.
        super.m_7926_(builder);
        builder.m_61104_(ANIMATION);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // Runs on both sides: the server counts the steps, the client draws the particles.
        if (player.m_21120_(hand).m_41720_() == SUItems.GALVAN_KEY.get()) {
            // A missing entity, or one of another type, at pos is skipped without error.
            if (level.m_7702_(pos) instanceof ContainerBlockEntity containerBlockEntity) {
                containerBlockEntity.startOpening();
            }
            // Returned whether or not an entity was found, so the key's use is consumed here.
            return InteractionResult.SUCCESS;
        }
        // Any item other than the key gets the parent's behaviour.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity, built from its position and placed state.
        return new ContainerBlockEntity(pos, state);
    }

    /**
     * m_152132_ gives a ticker only when the requested type is CONTAINER_BE; any other type gets
     * none.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Both sides tick; ContainerBlockEntity.tick picks the half by the level's side.
        return m_152132_(blockEntityType, SUBlockEntities.CONTAINER_BE.get(), ContainerBlockEntity::tick);
    }
}
