// Stand-in for Minecraft 1.20.1: the properties of a block and its states, one shared instance per value set.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values, StateDefinition<O, S> definition); }

    private final O owner;
    private final List<Property<?>> properties;
    private final Factory<O, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner; this.properties = properties; this.factory = factory;
    }

    /** any: the state with every property at its first value. */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().iterator().next());
        return state(values);
    }

    /** The one state of this definition with exactly these values. */
    public S state(Map<Property<?>, Comparable<?>> values) {
        Map<Property<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        // States are built only when first asked for here, while Minecraft's definition builds
        // every combination when it is created.
        return states.computeIfAbsent(key, k -> factory.create(owner, k, this));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... props) {
            // This stub only rejects duplicate names, while Minecraft also rejects badly formed
            // names and properties with fewer than two values.
            for (Property<?> p : props) {
                for (Property<?> q : properties)
                    if (q.m_61708_().equals(p.m_61708_())) throw new IllegalArgumentException("Duplicate property " + p);
                properties.add(p);
            }
            return this;
        }

        /** create */
        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) {
            return new StateDefinition<>(owner, List.copyOf(properties), factory);
        }
    }
}
