// Stand-in for Minecraft 1.20.1: the client's side of the game connection (what game packets are sent to).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
