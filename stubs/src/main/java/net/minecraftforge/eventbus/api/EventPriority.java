// Stand-in for Forge's event bus: listener order (HIGHEST first).
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL }
