// Stand-in for Minecraft's Component (host API, not its real code): text made of parts; translatable text shows its key.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    // the plain text of this part and all appended parts
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    class Serializer {
        // fromJson: a JSON string, or an object with "text"/"translate" and optional "extra"
        public static MutableComponent m_130701_(String json) {
            return json == null ? null : parse(JsonParser.parseString(json));
        }

        private static MutableComponent parse(JsonElement e) {
            if (!e.isJsonObject()) {
                return m_237113_(e.getAsString());
            }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c = o.has("translate") ? m_237115_(o.get("translate").getAsString())
                    : m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            if (o.has("extra")) {
                o.getAsJsonArray("extra").forEach(x -> c.m_7220_(parse(x)));
            }
            return c;
        }
    }
}
