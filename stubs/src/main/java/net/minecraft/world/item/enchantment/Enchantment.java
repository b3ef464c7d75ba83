// Stand-in for Minecraft's Enchantment (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public final EnchantmentCategory f_44672_;
    final EquipmentSlot[] f_44671_;

    /**
     * The rarity argument is dropped in this stub; the game stores it and weighs table and loot
     * picks by it.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.f_44672_ = category;
        this.f_44671_ = slots;
    }

    public static Enchantment m_44697_(int id) {
        for (Enchantment enchantment : BuiltInRegistries.f_256876_) {
            if (BuiltInRegistries.f_256876_.m_7447_(enchantment) == id) return enchantment;
        }
        return null;
    }

    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public int m_7205_(int level, DamageSource source) {
        return 0;
    }

    public float m_7335_(int level, MobType mobType) {
        return 0.0F;
    }

    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    public final boolean m_44695_(Enchantment other) {
        return m_5975_(other) && other.m_5975_(this);
    }

    public boolean m_6081_(ItemStack stack) {
        return f_44672_.m_7454_(stack.m_41720_());
    }

    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    public void m_7675_(LivingEntity target, Entity attacker, int level) {
    }

    public boolean m_6591_() {
        return false;
    }

    public boolean m_6592_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    // Forge IForgeEnchantment
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }

    /**
     * Two of the game's four rarities; COMMON and UNCOMMON are absent here.
     */
    public enum Rarity {
        RARE, VERY_RARE
    }
}
