// Stand-in for Minecraft 1.20.1: where an item is being rendered.
package net.minecraft.world.item;

public enum ItemDisplayContext { FIXED }
