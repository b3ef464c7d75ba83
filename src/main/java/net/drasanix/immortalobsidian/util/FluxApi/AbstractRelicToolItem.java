/*
 * Relic base that adds melee stats. The constructor passes the relic values to AbstractRelicItem
 * and builds an immutable map of attack damage and attack speed modifiers. The attribute lookup
 * returns that map for the main hand and leaves other slots to the parent.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

/**
 * A relic that is also a weapon: the AbstractRelicItem flow plus main-hand attack damage and
 * speed.
 */
public abstract class AbstractRelicToolItem extends AbstractRelicItem {
    /**
     * Built once in the constructor, so every lookup returns the same map.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public AbstractRelicToolItem(Item.Properties properties, float attackDamage, float attackSpeed, int capacity, int consumption, int cooldown, float castingability) {
        super(properties, capacity, consumption, cooldown, castingability);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double) attackDamage, AttributeModifier.Operation.ADDITION));
        // The speed is additive. For example, attackSpeed -2.8 brings a player's base 4.0 down to
        // 1.2 attacks per second.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double) attackSpeed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the parent, so damage and speed apply only while the item is
        // held in the main hand.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }
}
