/*
 * Relic with a timed passive and a one-shot active. Every 40 game ticks the passive gives the
 * wearer an effect, spends 10 flux and puts an effect on all other living entities within 25
 * blocks. The active applies REVELATION_OF_FATE and then defers to the base class.
 */
package net.drasanix.immortalobsidian.item.relique;

import java.util.List;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicItem;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class EyeSeer extends AbstractRelicItem {

    /**
     * Used by the passive, not by activeAbility: the box around the wearer's block position is
     * grown by this much in every direction.
     */
    private static final int RANGE_ACTIVE_ABILITY = 25;

    public EyeSeer(Properties properties, int capacity, int consumption, int cd, float ca) {
        super(properties, capacity, consumption, cd, ca);
    }

    /**
     * Passif (toutes les 40 ticks) :
     * Donne vision nocturne au porteur, consomme 10 de Flux
     * et fait briller les entités dans un rayon de 25 blocs.
     * <p>
     * Actif:
     * Donne l'effet Révélation du Destin pendant 17 secondes.
     */
    @Override
    public boolean passiveAbility(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int i) {
        // Every gate must pass: the base check, 10 spendable flux, a Player, and a game time that
        // is a multiple of 40. Any failure leaves the stack and the entities untouched.
        if (super.passiveAbility(stack, level, entity, i)) {
            if (FluxHelper.canAlterFlux(stack, -10)) {
                if (entity instanceof Player player) {
                    // Durations outlast the 40-tick interval: 280 ticks on the wearer and 60 on
                    // the others. The effects therefore stay on between runs, and other entities
                    // keep theirs for up to 60 ticks after leaving range.
                    if (level.m_46467_() % 40L == 0) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 20 * 14, 1, false, false));
                        FluxHelper.consumeFlux(stack, 10);

                        AABB aabb = new AABB(entity.m_20183_()).m_82400_(RANGE_ACTIVE_ABILITY);
                        List<LivingEntity> entityList = level.m_45976_(LivingEntity.class, aabb);
                        for (LivingEntity livingEntity : entityList) {
                            if (livingEntity != entity)
                                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 1, false, false));
                        }
                    }
                }
            }
        }

        // Always returns false, whether or not the effects fired.
        return false;
    }

    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {

        // 340 ticks (20 * 17) at amplifier 0, applied before super on whichever level this runs.
        livingEntity.m_7292_(new MobEffectInstance((MobEffect) InitEffects.REVELATION_OF_FATE.get(), 20 * 17, 0));

        return super.activeAbility(stack, level, livingEntity, timeLeft);
    }
}
