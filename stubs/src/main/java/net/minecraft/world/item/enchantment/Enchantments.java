// Stand-in for Minecraft's Enchantments (host API, not its real code): the game's enchantments under their vanilla ids, in its order (ids 0 to 38); a plain one each but those this mod names (plus those its callers read).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    static { plain("protection", "fire_protection", "feather_falling", "blast_protection", "projectile_protection", "respiration", "aqua_affinity", "thorns"); }
    /**
     * Max level is 1 here; the game allows 3 for depth strider, soul speed, fortune and loyalty.
     */
    public static final Enchantment f_44973_ = reg("depth_strider", EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET);
    static { plain("frost_walker", "binding_curse"); }
    public static final Enchantment f_44976_ = reg("soul_speed", EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET);
    static { plain("swift_sneak", "sharpness", "smite", "bane_of_arthropods", "knockback", "fire_aspect", "looting", "sweeping", "efficiency", "silk_touch", "unbreaking"); }
    public static final Enchantment f_44987_ = reg("fortune", EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND);
    static { plain("power", "punch", "flame", "infinity", "luck_of_the_sea", "lure"); }
    public static final Enchantment f_44955_ = reg("loyalty", EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND);
    static { plain("impaling", "riptide"); }
    public static final Enchantment f_44958_ = reg("channeling", EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND);
    static { plain("multishot", "quick_charge", "piercing", "mending", "vanishing_curse"); }

    private static Enchantment reg(String id, EnchantmentCategory category, EquipmentSlot... slots) {
        return BuiltInRegistries.f_256876_.register(new ResourceLocation(id), new Enchantment(Enchantment.Rarity.RARE, category, slots) {});
    }

    private static void plain(String... ids) {
        // Bare entries with no category or slots, unlike the game's full enchantments.
        for (String id : ids) reg(id, null);
    }
}
