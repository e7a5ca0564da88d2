// Stand-in for Minecraft 1.20.1: how the chunk renderer draws a block state.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
