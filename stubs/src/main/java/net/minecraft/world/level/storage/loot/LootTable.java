// Stand-in for Minecraft's LootTable (host API, not its real code): a table builder giving loot-table JSON, and an entity's table rolled.
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTable {
    /**
     * Stand-in: the drops of the entity's table data/<ns>/loot_tables/entities/<id>.json on the class path (none without
     * one): each roll of a pool picks one of its item entries, whose functions are read through the registered loot
     * function type's serializer and run on the stack.
     */
    public static List<ItemStack> rollFor(Entity entity) {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        List<ItemStack> drops = new ArrayList<>();
        InputStream in = id == null ? null : LootTable.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/loot_tables/entities/" + id.m_135815_() + ".json");
        if (in == null) return drops;
        JsonObject table;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read the loot table of " + id, e);
        }
        LootContext context = new LootContext(Map.of(LootContextParams.f_81455_, entity));
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
            // Rolls are read as a plain count, and each roll picks an entry with equal odds;
            // unlike Minecraft, weights, conditions and pool functions are ignored.
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0; roll--) {
                JsonObject entry = entries.get(entity.m_217043_().m_188503_(entries.size())).getAsJsonObject();
                ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.get("name").getAsString())));
                if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
                    LootItemFunctionType type = BuiltInRegistries.registry(Registries.f_257015_).m_7745_(new ResourceLocation(f.getAsJsonObject().get("function").getAsString()));
                    // Each function is read with no Gson context and no conditions, then applied
                    // to the stack in order.
                    stack = type.serializer().m_6821_(f.getAsJsonObject(), null, new LootItemCondition[0]).apply(stack, context);
                }
                if (!stack.m_41619_()) drops.add(stack);
            }
        }
        return drops;
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    /**
     * Only JSON is gathered here, with no build step to a LootTable as in Minecraft.
     */
    public static class Builder implements FunctionUserBuilder<Builder> {
        private final JsonArray pools = new JsonArray();
        private final JsonArray functions = new JsonArray();

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.json());
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.json());
            return this;
        }

        /** Stand-in: the table as JSON of the given type (e.g. "minecraft:block"). */
        public JsonObject json(String type) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            if (!pools.isEmpty()) o.add("pools", pools);
            if (!functions.isEmpty()) o.add("functions", functions);
            return o;
        }
    }
}
