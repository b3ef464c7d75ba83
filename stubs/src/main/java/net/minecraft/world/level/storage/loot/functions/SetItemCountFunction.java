// Stand-in for Minecraft's SetItemCountFunction (host API, not its real code): set_count JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) {
        JsonObject o = LootItemFunction.fn("set_count");
        o.add("count", count.json());
        o.addProperty("add", false);
        return new LootItemConditionalFunction.Builder<>(o);
    }
}
