// Stand-in for Minecraft 1.20.1: a recipe input: items and/or item tags; test(stack) matches a non-empty stack.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** of(items...) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> l = new ArrayList<>();
        for (ItemLike i : items) l.add(i.m_5456_());
        return new Ingredient(l, List.of());
    }

    /** One stack per matching item. */
    public ItemStack[] getItems() {
        Set<Item> all = new LinkedHashSet<>(items);
        for (TagKey<Item> t : tags) ForgeRegistries.ITEMS.tags().getTag(t).forEach(all::add);
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override public boolean test(ItemStack stack) {
        // An empty stack never matches here, unlike Minecraft, where the empty ingredient matches
        // an empty stack.
        if (stack == null || stack.m_41619_()) return false;
        Item item = stack.m_41720_();
        if (items.contains(item)) return true;
        for (TagKey<Item> t : tags) if (t.holds(item)) return true;
        return false;
    }

    /** fromJson: {"item": id} / {"tag": id} or an array of those */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            // An entry with both keys is read as an item here, while Minecraft throws for it.
            if (o.has("item")) {
                ResourceLocation id = new ResourceLocation(o.get("item").getAsString());
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
                items.add(item);
            } else if (o.has("tag")) {
                tags.add(ItemTags.create(new ResourceLocation(o.get("tag").getAsString())));
            } else throw new JsonSyntaxException("Expected item to have either 'item' or 'tag'");
        }
        return new Ingredient(items, tags);
    }

    /** toNetwork: the matching stacks */
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = getItems();
        buffer.m_130130_(stacks.length);
        for (ItemStack s : stacks) buffer.m_130055_(s);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int n = buffer.m_130242_();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < n; i++) items.add(buffer.m_130267_().m_41720_());
        return new Ingredient(items, List.of());
    }
}
