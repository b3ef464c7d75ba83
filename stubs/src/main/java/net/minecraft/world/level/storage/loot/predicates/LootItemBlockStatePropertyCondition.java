// Stand-in for Minecraft's LootItemBlockStatePropertyCondition (host API, not its real code): block_state_property JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's condition, this stub never tests a block state; it only writes
 * block_state_property JSON.
 */
public class LootItemBlockStatePropertyCondition {
    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private JsonObject properties;

        Builder(Block block) {
            this.block = block;
        }

        public Builder m_81784_(StatePropertiesPredicate.Builder predicate) {
            this.properties = predicate.m_67706_().m_67666_().getAsJsonObject();
            return this;
        }

        @Override
        public JsonObject json() {
            JsonObject o = LootItemCondition.cond("block_state_property");
            o.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
            if (properties != null) o.add("properties", properties);
            return o;
        }
    }
}
