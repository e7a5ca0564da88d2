// Stand-in for Minecraft 1.20.1: a message sent between server and client, T being who handles it.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
