// Stand-in for Minecraft 1.20.1: the key of a tag (registry + id); holds(value) reads the loaded tag data.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** create(registry, id) */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** True when the value's registry id is listed in this tag (data/<ns>/tags/<folder>/<path>.json). */
    public boolean holds(Object value) { return value != null && ForgeRegistry.of(registry).tagContains(location, value); }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
