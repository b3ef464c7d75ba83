/*
 * Base for hand-held relics that store flux, pairing a toggled passive with a charged active
 * ability. A sneaking use toggles an Active flag in the stack's tag. Otherwise a use is started
 * only if one activation's flux can be paid or a player ability flag allows it. When the use
 * completes through m_5922_, a cooldown of the configured seconds converted to ticks is applied,
 * flux is consumed and OnCooldown is set. A per-tick handler clears OnCooldown with a sound once
 * the cooldown ends. The tooltip builds translation keys from the item's own key and adds the
 * casting time and cooldown in seconds.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractRelicItem extends FluxItem implements IRelic {
    /**
     * Cooldown in seconds: m_5922_ multiplies it by 20 for the tracker, and the tooltip prints it
     * with an "s" suffix.
     */
    private final int cooldown;
    /**
     * Casting time in seconds; m_8105_ converts it to ticks for the use duration, and the tooltip
     * shows it as "CA".
     */
    private final float castingability;
    protected static final String TAG_ACTIVE = "Active";
    protected static final String TAG_ON_COOLDOWN = "OnCooldown";


    public AbstractRelicItem(Item.Properties properties, int capacity, int consumption, int cooldown) {
        // The default casting time of 30.0f gives a use duration of (int)(30.0 * 20) = 600.
        this(properties, capacity, consumption, cooldown, 30.0f);
    }
    public AbstractRelicItem(Item.Properties properties, int capacity, int consumption, int cooldown, float castingability) {
        // The chained settings (no repair, stack size 1, epic rarity) override whatever the caller
        // set for these on the passed properties.
        super(properties.setNoRepair().m_41486_().m_41487_(1).m_41497_(Rarity.EPIC), capacity, consumption);
        this.cooldown = cooldown;
        this.castingability = castingability;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        // Only player holders are handled, and only when m_5776_ is false, so toggling and
        // cooldown bookkeeping happen in one place.
        if (level.m_5776_() || !(entity instanceof Player player)) return;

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
            // The check is made with minus consumption, that is, whether one activation can be
            // paid; the ability flag below lets the use start without it.
            boolean flag = FluxHelper.canAlterFlux(stack, -consumption);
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
                // Seconds become ticks here; for example, a cooldown of 5 gives 100 ticks, while a
                // holder for whom m_7500_ is true gets no cooldown at all.
                player.m_36335_().m_41524_(this, cooldown * 20);
            }

            // timeLeft is always 0 from this path, and OnCooldown is set even when no cooldown was
            // added.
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
        // Flux is taken at completion, not when the use starts, so the earlier canAlterFlux check
        // is the only gate before charging.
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
        return stack.m_41784_().m_128471_(TAG_ACTIVE);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The cast truncates toward zero; for example, 1.53f gives 30.6, which becomes 30 ticks.
        return (int) (getCastingAbility() * 20);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        String tooltipId = "tooltip.immortalobsidian";
        // Strips the item key prefix, so a key item.immortalobsidian.x yields the base
        // tooltip.immortalobsidian.x, which all the per-item lines below extend.
        String id = tooltipId + "." + stack.m_41720_().m_5524_().replaceAll("item.immortalobsidian.", "");
        // The pattern binding is used only to reach the getters for the casting time and cooldown
        // figures.
        if (stack.m_41720_() instanceof AbstractRelicItem relic) {
            // When m_96638_ is true the description line is shown; otherwise a prompt to hold
            // SHIFT takes its place.
            if (Screen.m_96638_()) {
                list.add(Component.m_237115_(id + ".desc").m_130944_(ChatFormatting.ITALIC, ChatFormatting.GRAY));
            } else {
                // The literal with § colour codes is passed as a translation key; when no
                // translation matches, the key text itself is displayed.
                list.add(Component.m_237115_("§7Press §r[§6SHIFT§r]§7 for more Information!"));
            }

            list.add(Component.m_237115_("--<>-----------<>--").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.BOLD));
            // The section headers use the shared tooltip.immortalobsidian prefix, so every relic
            // shows the same header wording.
            list.add(Component.m_237115_(tooltipId + ".passive").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.BOLD).m_130940_(ChatFormatting.ITALIC));
            list.add(Component.m_237115_(id + ".passive").m_130940_(ChatFormatting.GOLD));
            if (Screen.m_96638_()) {
                list.add(Component.m_237115_(id + ".passive.desc").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
            }

            list.add(Component.m_237115_(tooltipId + ".active").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD).m_130940_(ChatFormatting.ITALIC));
            // The float casting time concatenates with a decimal point and the int cooldown
            // without one; for example, the defaults print "CA: 30.0s".
            list.add(Component.m_237115_(id + ".active").m_130940_(ChatFormatting.GOLD)
                    .m_7220_(Component.m_237115_(" - CA: " + relic.getCastingAbility() + "s").m_130940_(ChatFormatting.ITALIC).m_130940_(ChatFormatting.DARK_GRAY))
                    .m_7220_(Component.m_237115_(" - CD: " + relic.getCooldown() + "s").m_130940_(ChatFormatting.ITALIC).m_130940_(ChatFormatting.DARK_GRAY)));

            if (Screen.m_96638_()) {
                list.add(Component.m_237115_(id + ".active.desc").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
            }
            list.add(Component.m_237115_("--<>-----------<>--").m_130940_(ChatFormatting.DARK_PURPLE).m_130940_(ChatFormatting.BOLD));
        }

    }

    public int getCooldown() {
        return cooldown;
    }

    public float getCastingAbility() {
        return castingability;
    }
}
