// Stand-in for Minecraft's LootItemFunction (host API, not its real code): a loot function; its builders give loot-table JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    LootItemFunctionType m_7162_();

    interface Builder {
        /** Stand-in: the function as loot-table JSON. */
        JsonObject json();
    }

    /** Stand-in: {"function": "minecraft:<name>"}. */
    static JsonObject fn(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("function", "minecraft:" + name);
        return o;
    }
}
