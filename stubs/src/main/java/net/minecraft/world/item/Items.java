// Stand-in for Minecraft's Items (host API, not its real code): only the items this mod names, under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these items are registered here, unlike the game's full item list.
 */
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = reg("stick", new Item(new Item.Properties()));
    public static final Item f_42401_ = reg("string", new Item(new Item.Properties()));
    public static final Item f_42415_ = reg("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = reg("gold_ingot", new Item(new Item.Properties()));
    /**
     * Unlike the game, both golden apples here have no food properties and no rarity.
     */
    public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties()));
    public static final Item f_42437_ = reg("enchanted_golden_apple", new Item(new Item.Properties()));
    public static final Item f_42451_ = reg("redstone", new Item(new Item.Properties()));
    public static final Item f_42499_ = reg("bone_meal", new Item(new Item.Properties()));
    public static final Item f_42534_ = reg("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item f_42584_ = reg("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties()));
    public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42713_ = reg("trident", new Item(new Item.Properties().m_41503_(250)));
    public static final Item f_42787_ = reg("honey_bottle", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_151049_ = reg("amethyst_shard", new Item(new Item.Properties()));
    public static final Item f_151052_ = reg("copper_ingot", new Item(new Item.Properties()));

    private static Item reg(String id, Item item) {
        BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item);
        return item;
    }
}
