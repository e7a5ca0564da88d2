// Stand-in for Minecraft 1.20.1: only the shared JSON item-stack reader the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.nbt.CompoundTag;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.nbt.*;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    /** itemStackFromJson: {"item": id, "count": n (default 1), "nbt": {...} as JSON} */
    public static ItemStack m_151274_(JsonObject json) {
        if (json == null) throw new JsonSyntaxException("Missing item");
        if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            if (!(toTag(nbt) instanceof CompoundTag tag)) throw new JsonSyntaxException("Invalid nbt tag");
            stack.m_41751_(tag);
        }
        return stack;
    }

    private static Tag toTag(JsonElement e) {
        if (e.isJsonObject()) {
            CompoundTag c = new CompoundTag();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) c.m_128365_(x.getKey(), toTag(x.getValue()));
            return c;
        }
        if (e.isJsonArray()) {
            ListTag l = new ListTag();
            e.getAsJsonArray().forEach(x -> l.add(toTag(x)));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return ByteTag.valueOf(p.getAsBoolean());
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? IntTag.valueOf((int) d) : DoubleTag.valueOf(d);
        }
        return StringTag.valueOf(p.getAsString());
    }
}
