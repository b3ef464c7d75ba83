// Stand-in for Minecraft's GsonHelper (host API, not its real code): typed JSON member access that throws when missing.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * A wrong member type fails here with a message naming only the key, while vanilla's message also
 * names the type it found.
 */
public final class GsonHelper {
    // getNonNull
    public static JsonElement m_289747_(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            throw new JsonSyntaxException("Missing field " + key);
        }
        return e;
    }

    private static JsonElement member(JsonObject o, String key, String expected) {
        if (!o.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
        }
        return o.get(key);
    }

    public static String m_13906_(JsonObject o, String key) {
        JsonElement e = member(o, key, "a string");
        if (!e.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + key + " to be a string");
        }
        return e.getAsString();
    }

    public static int m_13927_(JsonObject o, String key) {
        JsonElement e = member(o, key, "an int");
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be an int");
        }
        return e.getAsInt();
    }

    public static int m_13824_(JsonObject o, String key, int fallback) { return o.has(key) ? m_13927_(o, key) : fallback; }

    public static float m_13820_(JsonObject o, String key, float fallback) {
        if (!o.has(key)) {
            return fallback;
        }
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be a float");
        }
        return e.getAsFloat();
    }

    public static JsonObject m_13930_(JsonObject o, String key) {
        JsonElement e = member(o, key, "a JsonObject");
        if (!e.isJsonObject()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
        }
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject o, String key) {
        JsonElement e = member(o, key, "a JsonArray");
        if (!e.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
        }
        return e.getAsJsonArray();
    }
}
