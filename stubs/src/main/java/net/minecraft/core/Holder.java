// Stand-in for Minecraft 1.20.1: a registry entry (value plus its key when it has one).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();

    default T m_203334_() { return value(); }
    default Optional<ResourceKey<T>> m_203543_() { return unwrapKey(); }
    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    default boolean m_203565_(ResourceKey<T> key) { return is(key); }

    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
    }
}
