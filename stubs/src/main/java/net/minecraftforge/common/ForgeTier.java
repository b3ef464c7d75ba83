// Stand-in for Forge's ForgeTier (host API, not its real code): a Tier from its values.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public final class ForgeTier implements Tier {
    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;

    /**
     * This stub ignores the tag and the repair-ingredient supplier, while Forge's ForgeTier keeps
     * both and returns them.
     */
    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue, TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() {
        return uses;
    }

    public float m_6624_() {
        return speed;
    }

    public float m_6631_() {
        return attackDamageBonus;
    }

    public int m_6604_() {
        return level;
    }

    public int m_6601_() {
        return enchantmentValue;
    }
}
