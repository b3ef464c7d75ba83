/*
 * Gives armor that holds flux a toggled passive and a charged active ability, tracked by two
 * boolean flags in the stack's tag. A sneaking use flips Active. A normal use starts a bow-style
 * use only if one activation's flux can be paid or a player ability flag allows it. m_5922_ then
 * sets a 200-tick cooldown for players for whom m_7500_ is false, consumes flux and sets
 * OnCooldown. Each tick for a player holder calls passiveAbility, and once the tracker no longer
 * lists the item it plays a sound and clears OnCooldown.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AbstractRelicArmorItem extends FluxArmorItem implements IRelic {
    /**
     * Returned unchanged by m_8105_; unlike AbstractRelicItem, which multiplies its casting time
     * by 20, this value is not scaled.
     */
    public static final int MAX_USE_DURACTION = 30;
    /**
     * Flipped only by activatePassiveAbility; passiveAbility and m_5812_ read it.
     */
    protected static final String TAG_ACTIVE = "Active";
    /**
     * Set by activeAbility and cleared by the tick handler, so the end-of-cooldown sound plays
     * once per activation rather than on every tick.
     */
    protected static final String TAG_ON_COOLDOWN = "OnCooldown";

    public AbstractRelicArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties, int capacity, int consumption) {
        // The chained settings (no repair, stack size 1, epic rarity) are applied to whatever
        // properties a caller passes, overriding the caller's own values for these.
        super(material, type, properties.setNoRepair().m_41486_().m_41487_(1).m_41497_(Rarity.EPIC), capacity, consumption);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        // Everything below needs a player holder and a false m_5776_, so the passive call and the
        // cooldown bookkeeping never run for other entities.
        if (level.m_5776_() || !(entity instanceof Player player)) return;

        // The base version only reads the Active flag, and the returned boolean is discarded here.
        passiveAbility(stack, level, player, slotId);

        // cooldown has run out: play a sound and clear the cooldown flag
        if (!player.m_36335_().m_41519_(this) && stack.m_41784_().m_128471_(TAG_ON_COOLDOWN)) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            stack.m_41784_().m_128379_(TAG_ON_COOLDOWN, false);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!player.m_6144_()) {
            // canAlterFlux is asked about a change of minus consumption, that is, whether the
            // stack can pay for one activation.
            boolean flag = FluxHelper.canAlterFlux(stack, -consumption);
            // When the ability flag is set, an empty stack can still start the use, and
            // activeAbility will still try to consume flux.
            if (!player.m_150110_().f_35937_ && !flag) {
                return InteractionResultHolder.m_19100_(stack);
            }

            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        } else {
            activatePassiveAbility(stack, level);
            return InteractionResultHolder.m_19090_(stack);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (!level.m_5776_()) {

            if (livingEntity instanceof Player player && !player.m_7500_()) {
                // The cooldown is a fixed 200 here; AbstractRelicItem derives its value from a
                // constructor argument instead.
                player.m_36335_().m_41524_(this, 200);
            }

            return activeAbility(stack, level, livingEntity, 0);
        }

        return stack;
    }

    @Override
    public boolean passiveAbility(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, @Nullable int slotId) {
        return stack.m_41784_().m_128471_(TAG_ACTIVE);
    }

    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        // The cooldown is already registered before this runs, so the tick handler cannot clear
        // OnCooldown until that cooldown ends.
        FluxHelper.consumeFlux(stack);
        stack.m_41784_().m_128379_(TAG_ON_COOLDOWN, true);
        return stack;
    }

    public void activatePassiveAbility(ItemStack stack, Level level) {
        if (!level.m_5776_()) {
            if (stack.m_41784_().m_128471_(TAG_ACTIVE)) stack.m_41784_().m_128379_(TAG_ACTIVE, false);
            else stack.m_41784_().m_128379_(TAG_ACTIVE, true);
        }
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Ties m_5812_ to the passive toggle, so it reports true exactly while Active is set.
        return stack.m_41784_().m_128471_(TAG_ACTIVE);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return MAX_USE_DURACTION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }
}
