/*
 * Passes the attacker, one time in three, a fifth of the damage dealt through m_5634_, capped by
 * the victim's m_21223_ value.
 */
package net.drasanix.immortalobsidian.enchantment.weapon;

import java.util.Random;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VampirismEnchantment extends Enchantment {
    public VampirismEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slot) {
        super(rarity, category, slot);
    }

    public static void onPostAttack(LivingEntity executioner, LivingEntity victim, float amount) {
        int randomInt = new Random().nextInt(3);

        // nextInt(3) returns 0, 1 or 2, and only 2 makes the sum divisible by 3.
        if((randomInt + 1) % 3 == 0) {
            if(victim.m_21223_() >= amount) {
                executioner.m_5634_(amount * 0.2f);
            } else {
                // Amount 10 against a victim m_21223_ of 4 passes 4 * 0.2 = 0.8 instead of 2.
                executioner.m_5634_(victim.m_21223_() * 0.2f);
            }
        }
    }
}
