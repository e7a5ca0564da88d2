// Stand-in for Minecraft 1.20.1: a typed key: the registry it belongs to plus the entry id.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    /** create(registryKey, id) */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location, location);
    }
    /** createRegistryKey(id) */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(ROOT, location); }

    public ResourceLocation location() { return location; }

    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
    /**
     * Compares by value because each create call makes a new object here; the game interns its
     * keys.
     */
    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }
    @Override public int hashCode() { return 31 * registryName.hashCode() + location.hashCode(); }
}
