// Stand-in for Minecraft's StatePropertiesPredicate (host API, not its real code): only what this mod calls.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
    private final Map<String, String> values;

    StatePropertiesPredicate(Map<String, String> values) {
        this.values = values;
    }

    // {"<property>": "<value>"}, the exact-match form vanilla writes.
    public JsonElement m_67666_() {
        JsonObject json = new JsonObject();
        values.forEach(json::addProperty);
        return json;
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public static Builder m_67693_() {
            return new Builder();
        }

        public Builder m_67694_(Property<?> property, int value) {
            values.put(property.m_61708_(), Integer.toString(value));
            return this;
        }

        public StatePropertiesPredicate m_67706_() {
            return new StatePropertiesPredicate(values);
        }
    }
}
