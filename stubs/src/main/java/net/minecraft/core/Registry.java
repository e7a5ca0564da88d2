// Stand-in for Minecraft 1.20.1: a registry of id -> value (here always a ForgeRegistry).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T> {
    /** key() */
    ResourceKey<? extends Registry<T>> m_123023_();
    /** getHolderOrThrow(key) */
    Holder<T> m_246971_(ResourceKey<T> key);
}
