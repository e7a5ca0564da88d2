// Stand-in for Minecraft 1.20.1: the client's point of view; a plain holder, nothing here reads it.
package net.minecraft.client;

public class Camera {
}
