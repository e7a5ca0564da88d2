// Stand-in for Minecraft 1.20.1: only the shared JSON item-stack reader the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    /** itemStackFromJson: {"item": id, "count": n (default 1)} */
    public static ItemStack m_151274_(JsonObject json) {
        if (json == null || !json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        // No check for air here, unlike Minecraft, which rejects it as an empty ingredient.
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(item, count);
    }
}
