/*
 * Applies vanilla effect f_19615_ to a living target that is hit. The m_7677_ override always uses
 * the random roll, while callers of the static onPostAttack can pass inItem true to skip it.
 */
package net.drasanix.immortalobsidian.enchantment.weapon;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WitherEdgeEnchantment extends Enchantment {
    public WitherEdgeEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slot) {
        super(rarity, category, slot);
    }
    @Override
    public void m_7677_(LivingEntity pUser, Entity pTarget, int pLevel) {
        if (pTarget instanceof LivingEntity livingentity) {
            onPostAttack(pUser, livingentity, pLevel, false);
        }
    }
    public static void onPostAttack(LivingEntity executioner, LivingEntity victim, int levelEnchant, boolean inItem) {
        Random random = new Random();

        // nextInt(10) yields 0 to 9, so level 1 succeeds 20% of the time, level 2 40%, and level 5
        // or more every time; a level of zero or below never applies.
        if ((levelEnchant > 0) && (inItem || random.nextInt(10) < (2 * levelEnchant))) {
            // Duration is 200 ticks per level, and the amplifier equals the level.
            victim.m_7292_(new MobEffectInstance(MobEffects.f_19615_, (200 * levelEnchant), levelEnchant));
        }
    }
    @Override
    public int m_6586_() {
        return 2;
    }
}
