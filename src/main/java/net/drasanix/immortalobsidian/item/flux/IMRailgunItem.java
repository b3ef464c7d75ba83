/*
 * A single-stack flux-powered launcher with four power levels, stored in the stack's NBT under
 * "PowerLevel". Using it while m_6144_ holds cycles the level. Otherwise the level indexes three
 * parallel tables for flux cost, projectile damage and speed; the flux is checked and consumed,
 * and shootProjectile spawns a Munitions entity on the server. The last level is the overcharge
 * level, with its own speed, sound and message. getPowerLevel and setPowerLevel are static, so
 * other code can read or set the level on any stack.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;

import net.drasanix.immortalobsidian.entity.projectile.Munitions;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.FluxItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class IMRailgunItem extends FluxItem {

    public IMRailgunItem(Item.Properties properties, int maxFlux) {
        super(properties.m_41487_(1), maxFlux);
    }

    /**
     * The length of this table alone fixes the number of levels, the cycle modulus and the
     * overcharge index, which is length - 1 = 3.
     */
    private static final int[] ENERGY_PER_SHOT = {500, 1000, 2000, 10000};
    private static final float[] DAMAGE_VALUES = {8.0f, 12.0f, 20.0f, 50.0f};
    private static final float[] SPEED_VALUES = {3.0f, 5.0f, 8.0f, 20.0f};

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        int powerLevel = getPowerLevel(stack);

        if (player.m_6144_()) {
            int currentLevel = getPowerLevel(stack);
            // Cycles 0→1→2→3→0; from 3, (3 + 1) % 4 = 0. The message shows newLevel + 1, so
            // players see 1 to 4.
            int newLevel = (currentLevel + 1) % ENERGY_PER_SHOT.length;
            setPowerLevel(stack, newLevel);

            player.m_5661_(Component.m_237113_("\ud83d\udd27 Potenza Railgun impostata a: " + (newLevel + 1)), true);
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        int energyCost = ENERGY_PER_SHOT[powerLevel];
        // The cost is passed negated to canAlterFlux to test the withdrawal before consumeFlux
        // takes it; at level 2 a shot needs 2000 flux. When the check fails, no projectile is
        // spawned and no cooldown is set.
        if (FluxHelper.canAlterFlux(stack, -energyCost)) {
            FluxHelper.consumeFlux(stack, energyCost);
            shootProjectile(level, player, powerLevel, powerLevel == ENERGY_PER_SHOT.length - 1);

            if (powerLevel == ENERGY_PER_SHOT.length - 1) {
                player.m_5661_(Component.m_237113_("\u26a1 OVERCHARGE ATTIVATO! \u26a1").m_130940_(ChatFormatting.RED), true);
            }
        } else {
            player.m_5661_(Component.m_237113_("\u26a1 Energia insufficiente!"), true);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private void shootProjectile(Level level, Player player, int powerLevel, boolean isOvercharged) {
        // Entities are spawned only where m_5776_ is false, while the cooldown below is reached on
        // both sides.
        if (!level.m_5776_()) {
            Munitions projectile = new Munitions(InitEntityTypes.MUNITIONS.get(), level, isOvercharged);
            projectile.setDamage(DAMAGE_VALUES[powerLevel]);
            // The spawn point is the player's position raised by 1.2 on y.
            projectile.m_146884_(player.m_20182_().m_82520_(0, 1.2, 0));
            projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, SPEED_VALUES[powerLevel], 0);

            level.m_7967_(projectile);

            // Overcharged shots use speed 20 and a sound at volume 2 and pitch 0.5. Other levels
            // keep their table speed with volume 1 and pitch 1.5.
            if (isOvercharged) {
                projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, 20.0f, 0);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12563_, SoundSource.PLAYERS, 2.0F, 0.5F);
            } else {
                projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0, SPEED_VALUES[powerLevel], 0);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12089_, SoundSource.PLAYERS, 1.0F, 1.5F);
            }
        }
        // Every shot that passed the flux check gets a 20-tick cooldown, whatever its power level.
        player.m_36335_().m_41524_(this, 20);
    }

    /**
     * A stack with no PowerLevel key reads 0, so a new railgun starts at the cheapest level of 500
     * flux.
     */
    public static int getPowerLevel(ItemStack stack) {
        return stack.m_41784_().m_128451_("PowerLevel");
    }

    public static void setPowerLevel(ItemStack stack, int level) {
        stack.m_41784_().m_128405_("PowerLevel", level);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        int powerLevel = getPowerLevel(stack);
        // Adding a level means extending all three tables.
        tooltip.add(Component.m_237113_("\ud83d\udd25 Potenza: " + (powerLevel + 1) + "/" + ENERGY_PER_SHOT.length).m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, tooltip, tooltipFlag);
    }
}
