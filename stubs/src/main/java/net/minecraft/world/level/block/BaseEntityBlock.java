// Stand-in for Minecraft 1.20.1: base of blocks with a block entity.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** getRenderShape: a block entity's block draws nothing unless it says so. */
    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }

    /** createTickerHelper: the ticker when the asked type is the expected one, else null. */
    @Nullable
    @SuppressWarnings("unchecked")
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(
            BlockEntityType<A> given, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        return expected == given ? (BlockEntityTicker<A>) ticker : null;
    }
}
