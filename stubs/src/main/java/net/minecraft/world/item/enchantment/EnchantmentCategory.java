// Stand-in for Minecraft's EnchantmentCategory (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    ARMOR_FEET, ARMOR_HEAD, WEAPON, DIGGER, TRIDENT, CROSSBOW;

    public boolean m_7454_(Item item) {
        return switch (this) {
            case ARMOR_FEET -> item instanceof ArmorItem armor && armor.m_40402_() == ArmorItem.Type.BOOTS.m_266308_();
            case ARMOR_HEAD -> item instanceof ArmorItem armor && armor.m_40402_() == ArmorItem.Type.HELMET.m_266308_();
            case WEAPON -> item instanceof SwordItem;
            case DIGGER -> item instanceof DiggerItem;
            // Always false here; the game accepts tridents and crossbows for these.
            case TRIDENT, CROSSBOW -> false;
        };
    }
}
