// Stand-in for Minecraft's LootItemConditionalFunction (host API, not its real code): a loot function run under conditions.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected LootItemConditionalFunction(LootItemCondition[] conditions) {
    }

    protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

    // apply: a loot table runs the function on each dropped stack (no condition here can fail).
    public final ItemStack apply(ItemStack stack, LootContext context) { return m_7372_(stack, context); }

    public abstract static class Serializer<T extends LootItemConditionalFunction> {
        public abstract T m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions);
    }

    /** Stand-in: a JSON function with optional conditions. */
    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
        private final JsonObject json;
        private final JsonArray conditions = new JsonArray();

        public Builder(JsonObject json) {
            this.json = json;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.json());
            return (T) this;
        }

        @Override
        public JsonObject json() {
            JsonObject o = json.deepCopy();
            if (!conditions.isEmpty()) o.add("conditions", conditions);
            return o;
        }
    }
}
