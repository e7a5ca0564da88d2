// Stand-in for Minecraft 1.20.1: JSON access helpers that throw JsonSyntaxException on missing/wrong members.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        // Throws the same exception type as the game, but with shorter messages.
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name);
        return json.get(name);
    }

    /** getAsJsonObject(json, name) */
    public static JsonObject m_13930_(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
        return e.getAsJsonObject();
    }
    /** getAsJsonArray(json, name) */
    public static JsonArray m_13933_(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + name + " to be a JsonArray");
        return e.getAsJsonArray();
    }
}
