/*
 * Spear weapon that is both swung and thrown. Main-hand attack bonuses come from a modifier map
 * built once in the constructor. Using the item starts a hold with a 72000-tick use time and the
 * spear pose. On release, m_5551_ counts the held ticks as use duration minus timeLeft. On the
 * server, after at least 10 ticks, it damages the stack, spawns a ThrownSpear, plays a sound and
 * removes the item outside creative. Each melee hit costs one durability.
 */
package net.drasanix.immortalobsidian.item.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.drasanix.immortalobsidian.entity.spear.ThrownSpear;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

/**
 * Melee weapon thrown like a trident: hold use, release after at least 10 ticks and a
 * ThrownSpear flies off at the given velocity.
 */
public class SpearItem extends Item implements Vanishable {
    /**
     * Speed handed to the thrown spear's shoot call.
     */
    private final float velocity;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SpearItem(Item.Properties properties, float damage, float attackSpeed, float velocity) {
        super(properties);
        this.velocity = velocity;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both values are added to the wielder's attribute while the spear is in the main hand,
        // under Item's shared base modifier ids.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", (double) damage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", (double) attackSpeed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots get the default map, so the bonuses apply only in the main hand.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Long enough that the use never ends on its own; releasing the button decides when it
        // stops.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A spear one point from breaking is not thrown.
        if (stack.m_41773_() >= stack.m_41776_() - 1) return InteractionResultHolder.m_19100_(stack);
        // The hold starts here and the result is consume; the throw itself happens only on
        // release.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Held ticks = 72000 - timeLeft. Releasing with 71995 ticks left means 5 ticks held, which
        // is too short, so nothing happens.
        if (entity instanceof Player player && this.m_8105_(stack) - timeLeft >= 10 && !level.f_46443_) {
            // A throw costs one durability; if the spear breaks, the break event is sent for the
            // hand being used.
            stack.m_41622_(1, player, p -> p.m_21190_(entity.m_7655_()));
            ThrownSpear spear = new ThrownSpear(level, player, stack, InitEntityTypes.OBSIDIAN_SPEAR.get());
            // Aimed along the player's pitch and yaw with no roll, at this item's velocity and an
            // inaccuracy of 1.0.
            spear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, this.velocity, 1.0F);
            // A spear thrown in creative can be picked up only in creative, so no extra copy is
            // gained.
            if (player.m_150110_().f_35937_) spear.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            level.m_7967_(spear);
            level.m_6263_(null, spear.m_20185_(), spear.m_20186_(), spear.m_20189_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The spear now lives in the entity, which hands a copy back on pickup.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs one durability; on breaking, the main-hand break event is sent.
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
