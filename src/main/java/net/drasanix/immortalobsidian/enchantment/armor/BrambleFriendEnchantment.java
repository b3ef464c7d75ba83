/*
 * An enchantment in the ARMOR_FEET category whose m_7205_ returns level * 5 for two damage types
 * and defers to the superclass for any other source. canApplyAtEnchantingTable accepts every
 * stack.
 */
package net.drasanix.immortalobsidian.enchantment.armor;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BrambleFriendEnchantment extends Enchantment {

    public BrambleFriendEnchantment(Rarity rarity, EquipmentSlot... Slots) {
        super(rarity, EnchantmentCategory.ARMOR_FEET, Slots);
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public int m_7205_(int level, DamageSource damageSource) {

        // Either DamageTypes.f_268469_ or f_268585_ triggers the scaled value, so level 3 gives
        // 15. Any other source falls through to super.
        if (damageSource.m_276093_(DamageTypes.f_268469_)
                || damageSource.m_276093_(DamageTypes.f_268585_))
            return level * 5;
        return super.m_7205_(level, damageSource);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }

    @Override
    public int m_6586_() {
        return 4;
    }
}
