/*
 * A tiered sword item whose attack damage and speed modifiers are computed once in the constructor
 * and returned only for the main hand. Hitting an entity calls m_41622_ on the stack with 1, and
 * mining a block calls it with 2. One block, Blocks.f_50033_, gets a fast mining speed and is the
 * only block m_8096_ accepts.
 */
package net.drasanix.immortalobsidian.item.flux;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class SwordItemFlux extends TieredItemFlux implements Vanishable {
    private final float attackDamage;

    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SwordItemFlux(Tier tier, int hitdamage, float speeds, Item.Properties props) {
        super(tier, props);
        // Adds the tier's m_6631_() bonus, so hitdamage 3 with a bonus of 4 gives 7.0.
        this.attackDamage = (float)hitdamage + tier.m_6631_();
        // Both modifiers use Operation.ADDITION and the inherited ids f_41374_ and f_41375_. The
        // multimap is immutable, so the same instance is returned on every main-hand call.
        com.google.common.collect.ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double)this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", (double)speeds, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    /**
     * Returns the total including the tier bonus, not the hitdamage argument.
     */
    public float getDamage() {
        return this.attackDamage;
    }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    /**
     * Blocks.f_50033_ gives 15, blocks in the tag give 1.5, and every other block gives 1.
     */
    public float m_8102_(ItemStack stack, BlockState state) {
        if (state.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            return state.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
        }
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity user) {
        // The callback runs m_21166_ for the main hand of whichever entity m_41622_ passes back.
        stack.m_41622_(1, user, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity user) {
        stack.m_41622_(2, user, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    public boolean m_8096_(BlockState state) {
        return state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Only Forge's default sword actions are allowed, whatever the stack.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }
}
