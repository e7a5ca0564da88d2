// Stand-in for Forge: a registry entry by id; get() throws IllegalStateException until its registry event has run.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T lookup() {
        if (value != null) return value;
        ForgeRegistry<?> registry = ForgeRegistry.of((ResourceKey) registryKey);
        return registry.eventFired() ? (T) registry.getValue(id) : null;
    }

    @Override public T get() {
        T v = lookup();
        // An entry that is not present throws IllegalStateException in this stub, unlike Forge's
        // RegistryObject.get(), which throws NullPointerException through Objects.requireNonNull
        // with the same message.
        if (v == null) throw new IllegalStateException("Registry Object not present: " + id);
        return v;
    }

    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return lookup() != null; }

    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}
