// Stand-in for Minecraft 1.20.1: reads a recipe from JSON and writes/reads it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    /** fromJson(id, json) */
    T m_6729_(ResourceLocation id, JsonObject json);
    /** fromNetwork(id, buffer) */
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);
    /** toNetwork(buffer, recipe) */
    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
