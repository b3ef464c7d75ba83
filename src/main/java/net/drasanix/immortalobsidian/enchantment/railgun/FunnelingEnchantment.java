/*
 * Defines a CROSSBOW-category enchantment whose behaviour depends on the type index given at
 * construction: 0, 1 or 2, matching the ALL, UNDEAD and ARTHROPODS constants. That index picks a
 * column from the three cost tables, decides which mob type gets a bonus from m_7335_, and decides
 * whether m_7675_ applies an effect. It refuses DamageEnchantment partners and accepts only
 * EnergyGunItem stacks.
 */
package net.drasanix.immortalobsidian.enchantment.railgun;

import net.drasanix.immortalobsidian.item.flux.EnergyGunItem;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FunnelingEnchantment extends Enchantment {
    public static final int ALL = 0;
    public static final int UNDEAD = 1;
    public static final int ARTHROPODS = 2;
    /**
     * The tables are indexed by type, so a type outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in m_6183_ and m_6175_.
     */
    private static final int[] MIN_COST = new int[]{1, 5, 5};
    private static final int[] LEVEL_COST = new int[]{11, 8, 8};
    private static final int[] LEVEL_COST_SPAN = new int[]{20, 20, 20};
    public final int type;

    public FunnelingEnchantment(Rarity rarity, int type, EquipmentSlot... pApplicableSlots) {
        super(rarity, EnchantmentCategory.CROSSBOW, pApplicableSlots);
        this.type = type;
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    public int m_6183_(int pEnchantmentLevel) {
        // Type 0 at level 3 gives 1 + 2 * 11 = 23, and type 1 at level 3 gives 5 + 2 * 8 = 21.
        return MIN_COST[this.type] + (pEnchantmentLevel - 1) * LEVEL_COST[this.type];
    }

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    public int m_6175_(int pEnchantmentLevel) {
        // This is always 20 above m_6183_ for the same level, so type 0 at level 3 gives 43.
        return this.m_6183_(pEnchantmentLevel) + LEVEL_COST_SPAN[this.type];
    }

    public int m_6586_() {
        return 5;
    }

    public boolean m_5975_(Enchantment pOther) {
        return !(pOther instanceof DamageEnchantment);
    }

    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() instanceof EnergyGunItem ? true : false;
    }

    public float m_7335_(int pEnchantmentLevel, MobType pCreatureType) {
        if (this.type == 0) {
            // Level 1 gives 1.0 and level 3 gives 1 + 2 * 0.5 = 2.0, against every mob type;
            // levels below 1 clamp the bonus part to zero.
            return 1.0F + (float)Math.max(0, pEnchantmentLevel - 1) * 0.5F;
        } else if (this.type == 1 && pCreatureType == MobType.f_21641_) {
            // Types 1 and 2 give 2.5 per level, for example 7.5 at level 3, but only against their
            // own mob type; any other pairing returns 0.
            return (float)pEnchantmentLevel * 2.5F;
        } else {
            return this.type == 2 && pCreatureType == MobType.f_21642_ ? (float)pEnchantmentLevel * 2.5F : 0.0F;
        }
    }

    public void m_7675_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (pTarget instanceof LivingEntity livingentity) {
            // The effect is applied only for type 2 with a positive level against a target of mob
            // type f_21642_; types 0 and 1 do nothing here.
            if (this.type == 2 && pLevel > 0 && livingentity.m_6336_() == MobType.f_21642_) {
                // The second MobEffectInstance argument is 20 plus the m_188503_ result for 10 *
                // pLevel, and the third is fixed at 3.
                int i = 20 + pAttacker.m_217043_().m_188503_(10 * pLevel);
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, i, 3));
            }
        }
    }
}
