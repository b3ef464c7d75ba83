// Stand-in for Minecraft's CopyNbtFunction (host API, not its real code): copy_nbt JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;

/**
 * Unlike Minecraft's CopyNbtFunction, this stub copies no NBT; its builder only writes copy_nbt
 * JSON with replace operations.
 */
public class CopyNbtFunction {
    public static Builder m_165180_(ContextNbtProvider source) {
        return new Builder(source);
    }

    public static class Builder extends LootItemConditionalFunction.Builder<Builder> {
        private final JsonArray ops = new JsonArray();

        Builder(ContextNbtProvider source) {
            super(LootItemFunction.fn("copy_nbt"));
            this.source = source.name();
        }

        private final String source;

        public Builder m_80279_(String from, String to) {
            JsonObject op = new JsonObject();
            op.addProperty("source", from);
            op.addProperty("target", to);
            op.addProperty("op", "replace");
            ops.add(op);
            return this;
        }

        @Override
        public JsonObject json() {
            JsonObject o = super.json();
            o.addProperty("source", source);
            o.add("ops", ops);
            return o;
        }
    }
}
