/*
 * Defines an enchantment in the CROSSBOW category whose overrides return fixed values: 20 and 50
 * from the two level-taking methods at every level, and 3 from m_6586_. It refuses to combine with
 * any DamageEnchantment and accepts only stacks whose item is an EnergyGunItem.
 */
package net.drasanix.immortalobsidian.enchantment.railgun;

import net.drasanix.immortalobsidian.item.flux.EnergyGunItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class AntiGravityEnchantment extends Enchantment {
    public AntiGravityEnchantment(Rarity rarity, EquipmentSlot... pApplicableSlots) {
        super(rarity, EnchantmentCategory.CROSSBOW, pApplicableSlots);
    }
    @Override
    public int m_6183_(int pEnchantmentLevel) {
        return 20;
    }
    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return 50;
    }
    @Override
    public int m_6586_() {
        return 3;
    }
    @Override
    public boolean m_5975_(Enchantment pOther) {
        return !(pOther instanceof DamageEnchantment);
    }
    @Override
    public boolean m_6081_(ItemStack pStack) {
        // Any stack whose m_41720_() result is not an EnergyGunItem is rejected.
        return pStack.m_41720_() instanceof EnergyGunItem ? true : false;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Returns true for every stack, while m_6081_ still checks the item type.
        return true;
    }
}
