// Stand-in for Minecraft 1.20.1: a player's per-item cooldowns, counted in the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    /** isOnCooldown */
    public boolean m_41519_(Item item) { Integer end = ends.get(item); return end != null && end > tickCount; }
    /** addCooldown */
    public void m_41524_(Item item, int ticks) { ends.put(item, tickCount + ticks); }
    /** One player tick: the owner (Player) calls this every tick. */
    public void tick() { tickCount++; ends.values().removeIf(end -> end <= tickCount); }
}
