// Stand-in for Forge: a registry of id -> value.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.Collection;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    ResourceLocation getRegistryName();
    /** Adds an entry; a second value under the same id throws IllegalStateException. */
    void register(ResourceLocation key, V value);
    boolean isEmpty();
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Collection<V> getValues();
    ITagManager<V> tags();
}
