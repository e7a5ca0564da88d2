// Stand-in for Forge: the values of one tag (as loaded from the data files).
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

import java.util.Optional;
import java.util.stream.Stream;

public interface ITag<V> extends Iterable<V> {
    TagKey<V> getKey();
    Stream<V> stream();
    boolean isEmpty();
    Optional<V> getRandomElement(RandomSource random);
}
