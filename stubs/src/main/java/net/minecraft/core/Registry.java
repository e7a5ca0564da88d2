// Stand-in for Minecraft 1.20.1: a registry of id -> value (here always a ForgeRegistry).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    /** key() */
    ResourceKey<? extends Registry<T>> m_123023_();
    /** get(id), null when absent */
    T m_7745_(ResourceLocation id);
    /** getKey(value), null when absent */
    ResourceLocation m_7981_(T value);
    /** getHolderOrThrow(key) */
    Holder<T> m_246971_(ResourceKey<T> key);
}
