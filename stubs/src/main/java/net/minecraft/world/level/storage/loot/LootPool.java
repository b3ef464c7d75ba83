// Stand-in for Minecraft's LootPool (host API, not its real code): a pool builder giving loot-table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    public static Builder m_79043_() {
        return new Builder();
    }

    /**
     * This builder only collects JSON and has no build step, unlike Minecraft's, which builds a
     * pool object.
     */
    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private JsonElement rolls = new JsonPrimitive(1.0F);
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();
        private final JsonArray functions = new JsonArray();

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls.json();
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.json());
            return this;
        }

        @Override
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.json());
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.json());
            return this;
        }

        /** Stand-in: the pool as loot-table JSON. */
        public JsonObject json() {
            JsonObject o = new JsonObject();
            o.add("rolls", rolls);
            // Bonus rolls are always written as 0 because there is no setter for them, while
            // Minecraft's builder lets callers change them.
            o.addProperty("bonus_rolls", 0.0F);
            o.add("entries", entries);
            if (!conditions.isEmpty()) o.add("conditions", conditions);
            if (!functions.isEmpty()) o.add("functions", functions);
            return o;
        }
    }
}
