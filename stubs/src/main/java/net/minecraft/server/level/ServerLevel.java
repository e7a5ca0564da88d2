// Stand-in for Minecraft 1.20.1: the server-side level (runs scheduled block ticks, records sent particles, and sends
// block changes with the block entity's update packet to the client level, as the game's connection would).
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    @Nullable private ClientLevel client;

    public ServerLevel(RecipeManager recipes) { super(false, recipes); }

    /** The client level that gets this level's block changes (the host sets it). */
    public void setClientLevel(ClientLevel client) { this.client = client; }

    /** sendBlockUpdated: the client level gets the state at pos, and its block entity the update packet's tag
     *  (what the default onDataPacket does). */
    @Override public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) return;
        client.m_7731_(pos, m_8055_(pos), 2);
        BlockEntity be = m_7702_(pos), there = client.m_7702_(pos);
        if (be != null && there != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket packet && packet.m_131708_() != null)
            there.m_142466_(packet.m_131708_());
    }

    /** sendParticles */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        return count;
    }
}
