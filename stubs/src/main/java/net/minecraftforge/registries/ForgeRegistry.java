// Stand-in for Forge: the one registry class; every registry key maps to one instance (of(key)), also used as
// the vanilla Registry. Tags are loaded into it by the host (data/<ns>/tags/<folder>/*.json).
package net.minecraftforge.registries;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V>, ITagManager<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, List<String>> tagEntries = new LinkedHashMap<>();
    private boolean eventFired;

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    /** Every registry created so far, in creation order. */
    public static synchronized List<ForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }

    /** True once the host has fired this registry's RegisterEvent. */
    public boolean eventFired() { return eventFired; }
    public void markEventFired() { eventFired = true; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.location(); }

    @Override public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + getRegistryName());
        byId.put(id, value);
        byValue.putIfAbsent(value, id);
    }
    @Override public boolean isEmpty() { return byId.isEmpty(); }
    /**
     * In this stub, an unknown id gives null and an unregistered value gives a null key. Forge's
     * defaulted registries, such as blocks, items and fluids, return their default entry or its
     * key instead.
     */
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    @Override public ITagManager<V> tags() { return this; }

    // vanilla Registry view
    @Override public ResourceKey<? extends Registry<V>> m_123023_() { return key; }
    @Override public Holder<V> m_246971_(ResourceKey<V> entry) {
        V v = byId.get(entry.location());
        if (v == null) throw new IllegalStateException("Missing key in " + getRegistryName() + ": " + entry.location());
        return new Holder.Reference<>(entry, v);
    }

    // tags
    /** Adds one tag file's contents ({"replace": bool, "values": ["id", "#tag", {"id": ..}]}). */
    public void loadTag(ResourceLocation tag, JsonObject json) {
        List<String> list = tagEntries.computeIfAbsent(tag, t -> new ArrayList<>());
        if (json.has("replace") && json.get("replace").getAsBoolean()) list.clear();
        for (JsonElement e : json.getAsJsonArray("values"))
            list.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
    }

    /** The ids listed in a tag, nested "#tags" expanded. */
    public Set<ResourceLocation> tagIds(ResourceLocation tag) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        collect(tag, out, new HashSet<>());
        return out;
    }

    private void collect(ResourceLocation tag, Set<ResourceLocation> out, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) return;
        for (String s : tagEntries.getOrDefault(tag, List.of())) {
            if (s.startsWith("#")) collect(new ResourceLocation(s.substring(1)), out, seen);
            else out.add(new ResourceLocation(s));
        }
    }

    public boolean tagContains(ResourceLocation tag, Object value) {
        @SuppressWarnings("unchecked") ResourceLocation id = byValue.get((V) value);
        return id != null && tagIds(tag).contains(id);
    }

    @Override public ITag<V> getTag(TagKey<V> tagKey) {
        return new ITag<>() {
            public TagKey<V> getKey() { return tagKey; }
            public Stream<V> stream() {
                // This stub silently drops ids that are not registered. Vanilla refuses to load a
                // tag with a missing required entry, and skips only entries marked "required":
                // false.
                return tagIds(tagKey.location()).stream().map(byId::get).filter(Objects::nonNull);
            }
            public boolean isEmpty() { return stream().findAny().isEmpty(); }
            public Optional<V> getRandomElement(RandomSource random) {
                List<V> l = stream().collect(Collectors.toList());
                return l.isEmpty() ? Optional.empty() : Optional.of(l.get(random.m_188503_(l.size())));
            }
            public Iterator<V> iterator() { return stream().iterator(); }
        };
    }

    @Override public String toString() { return "ForgeRegistry[" + getRegistryName() + "]"; }
}
