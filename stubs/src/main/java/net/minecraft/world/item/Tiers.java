// Stand-in for Minecraft's Tiers (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Only WOOD here; the game also has stone, iron, diamond, gold and netherite.
     */
    WOOD(0, 59, 2.0F, 0.0F, 15);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() {
        return uses;
    }

    public float m_6624_() {
        return speed;
    }

    public float m_6631_() {
        return damage;
    }

    public int m_6604_() {
        return level;
    }

    public int m_6601_() {
        return enchantmentValue;
    }
}
