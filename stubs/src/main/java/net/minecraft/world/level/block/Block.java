// Stand-in for Minecraft 1.20.1: a block type with its state definition and default state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** asItem: the BlockItem made for this block (ITEMS fills Item.BY_BLOCK), else AIR. */
    @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /** animateTick (client) */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}

    /** Forge: the level calls it on the new state's block after the state at pos changed. */
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {}

    @Override public String toString() {
        Object key = null;
        try { key = ForgeRegistries.BLOCKS.getKey(this); } catch (RuntimeException ignored) {}
        return "Block{" + (key != null ? key : this == Blocks.f_50016_ ? "air" : getClass().getSimpleName()) + "}";
    }
}
