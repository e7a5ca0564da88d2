// Stand-in for Minecraft 1.20.1: kinds of block a path may cross (each mob gives each a cost).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WATER, LAVA }
