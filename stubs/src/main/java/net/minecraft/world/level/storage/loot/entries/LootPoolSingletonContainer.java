// Stand-in for Minecraft's LootPoolSingletonContainer (host API, not its real code): an entry that yields items, with functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Unlike Minecraft, this stub's builder has no weight or quality setters and only writes JSON.
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected final JsonArray functions = new JsonArray();

        @SuppressWarnings("unchecked")
        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.json());
            return (T) this;
        }

        @Override
        public JsonObject json() {
            JsonObject o = super.json();
            if (!functions.isEmpty()) o.add("functions", functions);
            return o;
        }
    }
}
