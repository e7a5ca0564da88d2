// Stand-in for Minecraft 1.20.1: block behaviour hooks (no-ops here) and the block Properties builder.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    /** onPlace: called by the level after this block's state was set at pos. */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}

    /** onRemove: called by the level on the old state when the state at pos is replaced. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** tick: a scheduled block tick. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** attack */
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {}

    /** getRenderShape: drawn with the block's model. */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** isSignalSource */
    public boolean m_7899_(BlockState state) { return false; }

    public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); }

    /** Settings the stand-in level does not read: each call only returns the builder. */
    public static class Properties {
        /** of */
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60918_(SoundType s) { return this; }
        public Properties m_60913_(float destroy, float resistance) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_280658_(NoteBlockInstrument i) { return this; }
        public Properties m_60977_() { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60982_(StatePredicate p) { return this; }
        public Properties m_60991_(StatePredicate p) { return this; }
        public Properties m_222994_() { return this; }
        public Properties m_278788_() { return this; }
        public Properties m_278166_(PushReaction r) { return this; }
        public Properties m_280170_() { return this; }
    }
}
