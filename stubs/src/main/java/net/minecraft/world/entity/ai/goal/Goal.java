// Stand-in for Minecraft 1.20.1: an AI goal (kept in the goal selector; not run here).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
