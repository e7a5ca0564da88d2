// Stand-in for Minecraft 1.20.1: why a mob was spawned (handed to finalizeSpawn).
package net.minecraft.world.entity;

public enum MobSpawnType { SPAWN_EGG }
