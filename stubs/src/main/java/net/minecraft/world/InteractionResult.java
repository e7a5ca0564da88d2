// Stand-in for Minecraft 1.20.1: outcome of a use or interaction.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS }
