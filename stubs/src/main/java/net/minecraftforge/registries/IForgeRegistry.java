// Stand-in for Forge: a registry of id -> value.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    ResourceLocation getRegistryName();
    /** Adds an entry; a second value under the same id throws IllegalStateException. */
    void register(ResourceLocation key, V value);
    void register(String key, V value);
    boolean containsKey(ResourceLocation key);
    boolean containsValue(V value);
    boolean isEmpty();
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Set<ResourceLocation> getKeys();
    Collection<V> getValues();
    Set<Map.Entry<ResourceKey<V>, V>> getEntries();
    ITagManager<V> tags();
}
