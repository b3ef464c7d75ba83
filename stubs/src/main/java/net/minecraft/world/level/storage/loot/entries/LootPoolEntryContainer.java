// Stand-in for Minecraft's LootPoolEntryContainer (host API, not its real code): a pool entry; its builders give JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        protected final JsonArray conditions = new JsonArray();

        @SuppressWarnings("unchecked")
        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.json());
            return (T) this;
        }

        /** Stand-in: the entry as loot-table JSON. */
        public JsonObject json() {
            JsonObject o = body();
            if (!conditions.isEmpty()) o.add("conditions", conditions);
            return o;
        }

        protected abstract JsonObject body();
    }
}
