/*
 * Drives a one-shot opening sequence for a container block. startOpening() arms it, and the static
 * tick() then routes each tick either to serverTick, which advances the animation and the block
 * state, or to clientTick, which spawns particles. After eight animation steps, completeOpening()
 * drops an item and plays a final sound. The opening, animation and tickCounter fields are saved
 * to NBT and sent in the update packet that the particle code and the renderer read.
 */
package net.dalvetia.sec_of_uni.block.container;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.dalvetia.sec_of_uni.init.SUBlockEntities;
import net.dalvetia.sec_of_uni.init.SUItems;

public class ContainerBlockEntity extends BlockEntity {
    private boolean opening = false;
    private int animation = 0;
    private int tickCounter = 0;
    /**
     * Replaced in the constructor; a saved displayItem tag overrides it again on load.
     */
    private ItemStack displayItem = ItemStack.f_41583_;

    public ContainerBlockEntity(BlockPos pos, BlockState state) {
        super(SUBlockEntities.CONTAINER_BE.get(), pos, state);
        this.displayItem = new ItemStack(SUItems.UNFINISHED_OMNI_CORE.get());
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ContainerBlockEntity blockEntity) {
        // The true branch only spawns particles; every field change happens in the false branch.
        if (level.m_5776_()) {
            blockEntity.clientTick(level, pos, state);
        } else {
            blockEntity.serverTick(level, pos, state);
        }
    }

    private void clientTick(Level level, BlockPos pos, BlockState state) {
        // Each axis is offset from the block centre by (r - 0.5) * 0.8, which is up to 0.4 either
        // way for r between 0 and 1, plus a small random drift and upward push.
        if (opening && level.f_46441_.m_188501_() < 0.3f) {
            double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
            double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
            double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.8;
            level.m_7106_(ParticleTypes.f_123796_, x, y, z,
                (level.f_46441_.m_188500_() - 0.5) * 0.02,
                level.f_46441_.m_188500_() * 0.05,
                (level.f_46441_.m_188500_() - 0.5) * 0.02);
        }
    }

    private void serverTick(Level level, BlockPos pos, BlockState state) {
        if (!opening) return;

        tickCounter++;
        // One animation step per 5 ticks: animation reaches 8 on the 40th tick after startOpening,
        // with sounds at steps 2, 4, 6 and 8.
        if (tickCounter % 5 == 0) {
            animation++;
            level.m_7731_(pos, state.m_61124_(ContainerBlock.ANIMATION, animation), 3);

            if (animation % 2 == 0) {
                level.m_5594_(null, pos, SoundEvents.f_11737_, SoundSource.BLOCKS, 0.5f, 0.8f + level.f_46441_.m_188501_() * 0.4f);
            }

            if (animation >= 8) {
                completeOpening(level, pos);
            }
        }
    }

    private void completeOpening(Level level, BlockPos pos) {
        level.m_7471_(pos, false);
        if (!level.m_5776_()) {
            // The drop is a fresh UNFINISHED_OMNI_CORE stack, not displayItem, so a different
            // saved display item does not change what falls out.
            ItemEntity itemEntity = new ItemEntity(level,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5,
                new ItemStack(SUItems.UNFINISHED_OMNI_CORE.get()));
            itemEntity.m_32060_();
            level.m_7967_(itemEntity);
        }
        level.m_5594_(null, pos, SoundEvents.f_11738_, SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    public void startOpening() {
        // Repeated calls while already opening are ignored, so progress is not reset.
        if (!opening) {
            opening = true;
            animation = 0;
            tickCounter = 0;
            this.m_6596_();

            // The level can be null before the block entity is placed, and the update and sound
            // are skipped then.
            if (this.f_58857_ != null) {
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
                this.f_58857_.m_5594_(null, this.f_58858_, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
    }

    public boolean isOpening() { return opening; }
    public int getAnimation() { return animation; }
    public ItemStack getDisplayItem() { return displayItem; }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("opening", opening);
        tag.m_128405_("animation", animation);
        // Saving tickCounter lets a reloaded sequence resume between steps instead of restarting
        // the 5-tick count.
        tag.m_128405_("tickCounter", tickCounter);
        if (!displayItem.m_41619_()) {
            tag.m_128365_("displayItem", displayItem.m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.opening = tag.m_128471_("opening");
        this.animation = tag.m_128451_("animation");
        this.tickCounter = tag.m_128451_("tickCounter");
        // Without the key, the constructor's default display item stays.
        if (tag.m_128441_("displayItem")) {
            this.displayItem = ItemStack.m_41712_(tag.m_128469_("displayItem"));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // This packet is how the client copy receives opening and animation, which clientTick and
        // the renderer read.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
