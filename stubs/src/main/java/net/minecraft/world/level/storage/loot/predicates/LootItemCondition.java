// Stand-in for Minecraft's LootItemCondition (host API, not its real code): a loot condition; its builders give loot-table JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface LootItemCondition {
    interface Builder {
        /** Stand-in: the condition as loot-table JSON. */
        JsonObject json();

        default Builder m_81807_() {
            return () -> {
                JsonObject o = cond("inverted");
                o.add("term", json());
                return o;
            };
        }

        default Builder m_285888_(Builder other) {
            return () -> {
                JsonObject o = cond("any_of");
                JsonArray terms = new JsonArray();
                terms.add(json());
                terms.add(other.json());
                o.add("terms", terms);
                return o;
            };
        }
    }

    /** Stand-in: {"condition": "minecraft:<name>"}. */
    static JsonObject cond(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:" + name);
        return o;
    }
}
