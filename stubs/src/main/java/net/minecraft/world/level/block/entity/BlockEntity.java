// Stand-in for Minecraft 1.20.1 (with Forge capabilities): data and logic held by the level at a block position.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    protected boolean f_58859_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type; this.f_58858_ = pos; this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() { return type; }
    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }
    /** getBlockState */
    public BlockState m_58900_() { return blockState; }
    /** setBlockState: the level keeps it in step with the state at the position. */
    public void m_155250_(BlockState state) { blockState = state; }
    /** getLevel */
    @Nullable public Level m_58904_() { return f_58857_; }
    /** setLevel */
    public void m_142339_(Level level) { f_58857_ = level; }
    /** isRemoved */
    public boolean m_58901_() { return f_58859_; }
    /** setRemoved: the level calls it when the block goes. */
    public void m_7651_() { f_58859_ = true; invalidateCaps(); }
    /** setChanged (nothing to mark here) */
    public void m_6596_() {}

    /** saveAdditional */
    protected void m_183515_(CompoundTag tag) {}
    /** load */
    public void m_142466_(CompoundTag tag) {}
    /** saveWithoutMetadata */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** getUpdateTag: what a client gets of it when it is synced (nothing by default). */
    public CompoundTag m_5995_() { return new CompoundTag(); }
    /** getUpdatePacket: none by default, so nothing is sent. */
    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
    public final <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
    public void invalidateCaps() {}
}
