// Stand-in for Palladium (palladiumcore): a registry of id -> value, filled by palladiumcore DeferredRegisters.
package net.threetag.palladiumcore.registry;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class PalladiumRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }
}
