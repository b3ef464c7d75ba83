// Stand-in for Minecraft's Enchantments (host API, not its real code): the ones this mod names (plus those its callers read), under their vanilla ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    public static final Enchantment f_44973_ = reg("depth_strider", 3, EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET);
    public static final Enchantment f_44976_ = reg("soul_speed", 3, EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET);
    public static final Enchantment f_44987_ = reg("fortune", 3, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND);
    public static final Enchantment f_44955_ = reg("loyalty", 3, EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND);
    public static final Enchantment f_44958_ = reg("channeling", 1, EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND);

    private static Enchantment reg(String id, int maxLevel, EnchantmentCategory category, EquipmentSlot... slots) {
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, category, slots) {
        };
        return BuiltInRegistries.f_256876_.register(new ResourceLocation(id), enchantment);
    }
}
