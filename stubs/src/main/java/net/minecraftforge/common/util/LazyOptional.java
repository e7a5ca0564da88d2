// Stand-in for Forge: a lazily resolved, invalidatable capability value.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T get() {
        if (supplier == null) return null;
        // A null result is not cached here, so the supplier is asked again; Forge caches it.
        if (value == null) value = supplier.get();
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) { T v = get(); if (v != null) consumer.accept(v); }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exception) throws X { T v = get(); if (v == null) throw exception.get(); return v; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /** After this the optional is empty for everyone holding it. */
    public void invalidate() { if (this != EMPTY) { supplier = null; value = null; } }
}
