// Stand-in for Palladium (palladiumcore, Forge side): keeps each mod's event bus for its palladiumcore registers.
package net.threetag.palladiumcore.forge;

import net.minecraftforge.eventbus.api.IEventBus;
import net.threetag.palladium.item.PalladiumItems;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class PalladiumCoreForge {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();
    private static final Set<IEventBus> PALLADIUM_ATTACHED = Collections.newSetFromMap(new IdentityHashMap<>());

    public static void registerModEventBus(String modid, IEventBus bus) {
        BUSES.put(modid, bus);
        // Stand-in for Palladium's own loading: the host loads one mod bus, so Palladium's items ride on it.
        if (PALLADIUM_ATTACHED.add(bus)) PalladiumItems.ITEMS.register(bus);
    }

    public static IEventBus getModEventBus(String modid) { return BUSES.get(modid); }
}
