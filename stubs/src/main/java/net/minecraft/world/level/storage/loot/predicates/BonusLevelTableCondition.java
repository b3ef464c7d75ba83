// Stand-in for Minecraft's BonusLevelTableCondition (host API, not its real code): table_bonus JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's condition, this stub never rolls chances; it only writes JSON.
 */
public class BonusLevelTableCondition {
    public static LootItemCondition.Builder m_81517_(Enchantment enchantment, float... chances) {
        return () -> {
            JsonObject o = LootItemCondition.cond("table_bonus");
            o.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
            JsonArray a = new JsonArray();
            for (float c : chances) a.add(c);
            o.add("chances", a);
            return o;
        };
    }
}
