// Stand-in for Minecraft's LootItem (host API, not its real code): an item entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's LootItem, this stub never makes item stacks; it only writes JSON naming the
 * item.
 */
public class LootItem extends LootPoolSingletonContainer {
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new Entry(ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
    }

    static class Entry extends LootPoolSingletonContainer.Builder<Entry> {
        private final String name;

        Entry(String name) {
            this.name = name;
        }

        @Override
        protected JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "minecraft:item");
            o.addProperty("name", name);
            return o;
        }
    }
}
