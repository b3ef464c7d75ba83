package net.drasanix.immortalobsidian.enchantment.weapon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BerserkerEnchantment extends Enchantment {
    public BerserkerEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slot) {
        super(rarity, category, slot);
    }

    public static void onPostAttack(LivingEntity executioner, LivingEntity victim, float amount, DamageSource source) {
        // At or below 20% of max health, deal an extra 20% of the damage: the victim is still
        // invulnerable from this hit, so only the part above it (20%) lands
        if(executioner.m_21233_() * 0.2f >= executioner.m_21223_()) {
            victim.m_6469_(source, amount * 1.2f);
        }
    }
}
