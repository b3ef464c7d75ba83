// Stand-in for Minecraft's CopyBlockState (host API, not its real code): copy_state JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class CopyBlockState {
    public static LootItemConditionalFunction.Builder<?> m_80062_(Block block) {
        JsonObject o = LootItemFunction.fn("copy_state");
        o.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        // Properties stay empty here; Minecraft's builder lets callers add them.
        o.add("properties", new JsonArray());
        return new LootItemConditionalFunction.Builder<>(o);
    }
}
