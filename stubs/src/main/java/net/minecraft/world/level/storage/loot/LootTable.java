// Stand-in for Minecraft's LootTable (host API, not its real code): a table builder giving loot-table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootTable {
    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private final JsonArray pools = new JsonArray();
        private final JsonArray functions = new JsonArray();

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.json());
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.json());
            return this;
        }

        /** Stand-in: the table as JSON of the given type (e.g. "minecraft:block"). */
        public JsonObject json(String type) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            if (!pools.isEmpty()) o.add("pools", pools);
            if (!functions.isEmpty()) o.add("functions", functions);
            return o;
        }
    }
}
