/*
 * Defines a drinkable item. Static genProperties overloads build Item.Properties carrying a
 * FoodProperties with the values 9 and 12.4F and zero to four always-applied effects. The instance
 * methods return UseAnim.DRINK from m_6164_ and DRINK_DURATION from m_8105_, and use ends in
 * m_5922_. That method runs super first, then server-player bookkeeping, then removes an effect
 * when f_46443_ is false, and finally gives back an OBSIDIAN_BOTTLE to players whose f_35937_ flag
 * is false.
 */
package net.drasanix.immortalobsidian.item.juice;

import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class JuiceItem extends Item {
    /**
     * Returned by m_8105_ for every stack, so changing it changes that value for all juices at
     * once.
     */
    private static final int DRINK_DURATION = 40;

    public JuiceItem(Properties properties) {
        super(properties);
    }

    /**
     * Base variant with no effects. The overloads below repeat the same three setup calls and the
     * same 9 / 12.4F food values, so a change here must be mirrored in each of them.
     */
    public static Item.Properties genProperties(){
        Item.Properties PROPERTIES = new Item.Properties();
        PROPERTIES.m_41486_();
        PROPERTIES.m_41487_(6);
        PROPERTIES.m_41489_(new FoodProperties.Builder().m_38760_(9).m_38758_(12.4F).m_38767_());
        return (PROPERTIES);
    }

    /**
     * Each effect is wrapped in a supplier, so a fresh MobEffectInstance is built whenever the
     * food's effects are read, and the 1.0f chance applies it every time. The ambient flag is
     * fixed to false, while visible and showIcon come from the caller.
     */
    public static Item.Properties genProperties(MobEffect mobEffects, int duration, int amplifier, boolean visible, boolean showIcon){
        Item.Properties PROPERTIES = new Item.Properties();
        PROPERTIES.m_41486_();
        PROPERTIES.m_41487_(6);
        PROPERTIES.m_41489_(new FoodProperties.Builder().m_38760_(9).m_38758_(12.4F).effect(() -> new MobEffectInstance(mobEffects, duration, amplifier, false, visible, showIcon), 1.0f).m_38767_());
        return (PROPERTIES);
    }

    /**
     * Two-effect form. visible and showIcon are shared by both effects, so one effect can't be
     * shown while the other is hidden.
     */
    public static Item.Properties genProperties(MobEffect mobEffects, int duration, int amplifier, MobEffect mobEffects1, int duration1, int amplifier1, boolean visible, boolean showIcon){
        Item.Properties PROPERTIES = new Item.Properties();
        PROPERTIES.m_41486_();
        PROPERTIES.m_41487_(6);
        PROPERTIES.m_41489_(new FoodProperties.Builder().m_38760_(9).m_38758_(12.4F).effect(() -> new MobEffectInstance(mobEffects, duration, amplifier, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects1, duration1, amplifier1, false, visible, showIcon), 1.0f).m_38767_());
        return (PROPERTIES);
    }

    /**
     * Three-effect form on the same pattern: each (effect, duration, amplifier) triple becomes one
     * supplier, in the order given.
     */
    public static Item.Properties genProperties(MobEffect mobEffects, int duration, int amplifier, MobEffect mobEffects1, int duration1, int amplifier1, MobEffect mobEffects2, int duration2, int amplifier2, boolean visible, boolean showIcon){
        Item.Properties PROPERTIES = new Item.Properties();
        PROPERTIES.m_41486_();
        PROPERTIES.m_41487_(6);
        PROPERTIES.m_41489_(new FoodProperties.Builder().m_38760_(9).m_38758_(12.4F).effect(() -> new MobEffectInstance(mobEffects, duration, amplifier, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects1, duration1, amplifier1, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects2, duration2, amplifier2, false, visible, showIcon), 1.0f).m_38767_());
        return (PROPERTIES);
    }

    /**
     * Four-effect form, the largest. There is no varargs version, so a fifth effect needs a new
     * overload.
     */
    public static Item.Properties genProperties(MobEffect mobEffects, int duration, int amplifier, MobEffect mobEffects1, int duration1, int amplifier1, MobEffect mobEffects2, int duration2, int amplifier2, MobEffect mobEffects3, int duration3, int amplifier3, boolean visible, boolean showIcon){
        Item.Properties PROPERTIES = new Item.Properties();
        PROPERTIES.m_41486_();
        PROPERTIES.m_41487_(6);
        PROPERTIES.m_41489_(new FoodProperties.Builder().m_38760_(9).m_38758_(12.4F).effect(() -> new MobEffectInstance(mobEffects, duration, amplifier, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects1, duration1, amplifier1, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects2, duration2, amplifier2, false, visible, showIcon), 1.0f).effect(() -> new MobEffectInstance(mobEffects3, duration3, amplifier3, false, visible, showIcon), 1.0f).m_38767_());
        return (PROPERTIES);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity entity) {
        // super runs before the bottle is handed out. Its return value is not kept, and the
        // itemStack received is what this method returns.
        super.m_5922_(itemStack, level, entity);
        // The criteria trigger and the stat award apply only to a ServerPlayer, so calls with any
        // other entity skip them.
        if (entity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        if (!level.f_46443_) {
            entity.m_21195_(MobEffects.f_19614_);
        }

        // A Player whose m_150110_().f_35937_ is true gets no bottle; any other Player gets one
        // new OBSIDIAN_BOTTLE per drink.
        if (entity instanceof Player && !((Player)entity).m_150110_().f_35937_) {
            ItemStack itemstack = new ItemStack(InitItems.OBSIDIAN_BOTTLE.get());
            Player player = (Player)entity;
            // When m_36054_ returns false, the bottle goes to m_36176_ instead, so it still
            // reaches the player.
            if (!player.m_150109_().m_36054_(itemstack)) {
                player.m_36176_(itemstack, false);
            }
        }
        return itemStack;
    }

    public int m_8105_(ItemStack itemStack) {
        return DRINK_DURATION;
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.DRINK;
    }

    /**
     * Both sound hooks return the same SoundEvents.f_11970_.
     */
    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    public SoundEvent m_6061_() {
        return SoundEvents.f_11970_;
    }

    /**
     * Delegated entirely to ItemUtils.m_150959_. No flux or food check happens in this method.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        return ItemUtils.m_150959_(level, player, interactionHand);
    }
}
