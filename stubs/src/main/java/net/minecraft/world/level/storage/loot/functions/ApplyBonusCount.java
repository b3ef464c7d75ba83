// Stand-in for Minecraft's ApplyBonusCount (host API, not its real code): apply_bonus JSON (ore drops, uniform, binomial).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's ApplyBonusCount, these stub builders never change a stack's count; they only
 * write apply_bonus JSON for each formula.
 */
public class ApplyBonusCount {
    private static LootItemConditionalFunction.Builder<?> bonus(Enchantment e, String formula, JsonObject params) {
        JsonObject o = LootItemFunction.fn("apply_bonus");
        o.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(e).toString());
        o.addProperty("formula", "minecraft:" + formula);
        if (params != null) o.add("parameters", params);
        return new LootItemConditionalFunction.Builder<>(o);
    }

    public static LootItemConditionalFunction.Builder<?> m_79915_(Enchantment e) {
        return bonus(e, "ore_drops", null);
    }

    public static LootItemConditionalFunction.Builder<?> m_79917_(Enchantment e, float probability, int extra) {
        JsonObject p = new JsonObject();
        p.addProperty("extra", extra);
        p.addProperty("probability", probability);
        return bonus(e, "binomial_with_bonus_count", p);
    }

    public static LootItemConditionalFunction.Builder<?> m_79939_(Enchantment e) {
        JsonObject p = new JsonObject();
        p.addProperty("bonusMultiplier", 1);
        return bonus(e, "uniform_bonus_count", p);
    }
}
