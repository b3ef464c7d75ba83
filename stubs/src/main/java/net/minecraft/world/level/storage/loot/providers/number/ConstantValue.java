// Stand-in for Minecraft's ConstantValue (host API, not its real code): a fixed loot number.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public record ConstantValue(float value) implements NumberProvider {
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    public JsonElement json() {
        return new JsonPrimitive(value);
    }
}
