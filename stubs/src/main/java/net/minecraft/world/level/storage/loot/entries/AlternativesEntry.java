// Stand-in for Minecraft's AlternativesEntry (host API, not its real code): the first child entry that passes.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Unlike Minecraft, where this builds an entry that picks the first passing child, this stub only
 * writes alternatives JSON.
 */
public class AlternativesEntry extends LootPoolEntryContainer {
    public static Builder m_79395_(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(children);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final LootPoolEntryContainer.Builder<?>[] children;

        Builder(LootPoolEntryContainer.Builder<?>[] children) {
            this.children = children;
        }

        @Override
        protected JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "minecraft:alternatives");
            JsonArray a = new JsonArray();
            for (LootPoolEntryContainer.Builder<?> c : children) a.add(c.json());
            o.add("children", a);
            return o;
        }
    }
}
