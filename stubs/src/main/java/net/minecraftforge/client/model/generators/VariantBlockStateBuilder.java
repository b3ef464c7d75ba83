// Stand-in for Forge's VariantBlockStateBuilder (host API, not its real code): a "variants" blockstate.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new TreeMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public PartialBlockstate partialState() {
        return new PartialBlockstate(this);
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        return forAllStatesExcept(mapper);
    }

    /** Stand-in: like Forge, the ignored properties are left out of the variant keys. */
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, String... ignored) {
        List<String> skip = Arrays.asList(ignored);
        for (BlockState state : owner.m_49965_().m_61056_()) {
            Map<String, String> key = new TreeMap<>();
            state.values().forEach((p, v) -> {
                if (!skip.contains(p.m_61708_())) key.put(p.m_61708_(), name(p, v));
            });
            models.put(key(key), mapper.apply(state));
        }
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static String name(Property p, Comparable v) {
        return p.m_6940_(v);
    }

    private static String key(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        values.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : ",").append(k).append('=').append(v));
        return sb.toString();
    }

    /**
     * There is no coverage check, so states without a model are simply left out of the variants;
     * Forge throws when any block state has no model.
     */
    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((k, m) -> {
            if (m.length == 1) variants.add(k, m[0].toJson());
            else {
                JsonArray a = new JsonArray();
                for (ConfiguredModel c : m) a.add(c.toJson());
                variants.add(k, a);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    public static class PartialBlockstate {
        private final VariantBlockStateBuilder owner;
        private final Map<String, String> values = new TreeMap<>();

        PartialBlockstate(VariantBlockStateBuilder owner) {
            this.owner = owner;
        }

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> prop, T value) {
            values.put(prop.m_61708_(), prop.m_6940_(value));
            return this;
        }

        /**
         * This replaces any models already set for the key; Forge appends to them, and its
         * setModels throws when the state already has models.
         */
        public PartialBlockstate addModels(ConfiguredModel... models) {
            owner.models.put(key(values), models);
            return this;
        }

        public VariantBlockStateBuilder setModels(ConfiguredModel... models) {
            addModels(models);
            return owner;
        }

        public PartialBlockstate partialState() {
            return owner.partialState();
        }
    }
}
