/*
 * A single-stack, epic-rarity berry. Its finishing step feeds a player, or plays the entity's own
 * eat sound, and applies the food's listed effects by their chances. On the server it then draws
 * effects from three fixed tables: applyHelpEffects first looks for a positive effect that fits
 * the eater's state, and if none fits, a 10% roll gives one rare effect or else two distinct
 * common ones. One negative effect is always added, and the outcome sets the player cooldown to
 * 600 or 400 ticks.
 */
package net.drasanix.immortalobsidian.item.food;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class RainbowCloudberryItem extends Item {

    /**
     * Only applyHelpEffects draws its durations and amplifiers from this field; the other paths
     * use the level's random.
     */
    protected final RandomSource random = RandomSource.m_216327_();

    public RainbowCloudberryItem(Properties properties) {
        super(properties.m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Players are fed through their food data and hear a fixed sound at a pitch from 0.9
            // to 1.0. Other entities use their own m_7866_ sound at a pitch of 1.0 plus or minus
            // up to 0.4.
            player.m_36324_().eat(stack.m_41720_(), stack, player);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12321_, SoundSource.PLAYERS, 0.5f, (level.f_46441_.m_188501_() * 0.1f) + 0.9f);
        } else {
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    entity.m_7866_(stack), SoundSource.NEUTRAL, 1.0f,
                    1.0f + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4f);
        }
        // Each listed effect is applied when a float in [0,1) falls below its chance, so a chance
        // of 1.0F always applies. A new instance copied from the listed one is added.
        for (Pair<MobEffectInstance, Float> pair : stack.getFoodProperties(entity).m_38749_()) {
            if (!level.f_46443_ && pair.getFirst() != null && level.f_46441_.m_188501_() < pair.getSecond()) {
                entity.m_7292_(new MobEffectInstance(pair.getFirst()));
            }
        }
        entity.m_146850_(GameEvent.f_157806_);
        if (!level.f_46443_) {
            boolean rare = applyRainbowEffects(entity, level.f_46441_);
            if (entity instanceof Player p && !p.m_7500_()) {
                // Creative players get no cooldown; others get 600 ticks after a help or rare
                // outcome and 400 after the common one.
                int cd = rare ? 600 : 400;
                p.m_36335_().m_41524_(this, cd);
            }
        }
        return stack;
    }

    /**
     * Positions matter here, because applyHelpEffects picks indices 4, 5 and 6 directly.
     * Reordering this table changes which effect each help case gives.
     */
    private static final MobEffect[] POSITIVE_COMMON = {
            MobEffects.f_19596_, MobEffects.f_19603_, MobEffects.f_19598_,
            MobEffects.f_19621_, MobEffects.f_19591_, MobEffects.f_19617_,
            MobEffects.f_19607_, MobEffects.f_19608_, MobEffects.f_19619_,
            InitEffects.DRUG_RESISTANCE.get()
    };

    private static final MobEffect[] POSITIVE_RARE = {
            MobEffects.f_19600_,
            MobEffects.f_19605_, MobEffects.f_19606_, MobEffects.f_19616_
    };

    private static final MobEffect[] NEGATIVE = {
            MobEffects.f_19599_,
            MobEffects.f_19612_, MobEffects.f_19620_, MobEffects.f_19604_,
            MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_19610_
    };

    /**
     * The rare roll is made before the help check, so a success within the 10% still lengthens the
     * cooldown even when a help effect is given instead.
     */
    private boolean applyRainbowEffects(LivingEntity entity, RandomSource random) {
        boolean giveHelp = false;
        boolean hasRare = random.m_188501_() < 0.10F;

        if (applyHelpEffects(entity)) {
            giveHelp = true;
        } else if (hasRare) {
            MobEffect rare = POSITIVE_RARE[random.m_188503_(POSITIVE_RARE.length)];
            // The rare effect lasts 300 to 499 ticks at amplifier 0 or 1.
            entity.m_7292_(new MobEffectInstance(rare, 300 + random.m_188503_(200), random.m_188503_(2)));
        } else {
            List<MobEffect> common = new ArrayList<>(Arrays.asList(POSITIVE_COMMON));
            // Shuffling a copy, seeded from this random, and taking the first two entries gives
            // two different common effects, each lasting 200 to 399 ticks.
            Collections.shuffle(common, new Random(random.m_188505_()));
            for (int i = 0; i < 2; i++) {
                MobEffect effect = common.get(i);
                entity.m_7292_(new MobEffectInstance(effect, 200 + random.m_188503_(200), random.m_188503_(2)));
            }
        }
        // Applied whichever branch ran above, for 160 to 359 ticks at amplifier 0.
        MobEffect bad = NEGATIVE[random.m_188503_(NEGATIVE.length)];
        entity.m_7292_(new MobEffectInstance(bad, 160 + random.m_188503_(200), 0));

        return hasRare || giveHelp;
    }

    private boolean applyHelpEffects(LivingEntity entity) {
        // The checks run in order and the first match wins. The 0.2 health test must stay ahead of
        // the 0.8 one, since any ratio below 0.2 is also below 0.8. With 3 of 20 health the ratio
        // is 0.15, giving POSITIVE_RARE[1]; with 12 of 20 it is 0.6, giving POSITIVE_COMMON[5]; at
        // full health with f_19789_ above 0 the result is POSITIVE_COMMON[4].
        if (entity.m_20077_()&&entity.m_6060_()) {
            MobEffect common = POSITIVE_COMMON[6];
            entity.m_7292_(new MobEffectInstance(common, 300 + random.m_188503_(200), random.m_188503_(2)));
            return true;
        }
        else if (entity.m_21223_()/entity.m_21233_()<0.2F) {
            MobEffect rare = POSITIVE_RARE[1];
            entity.m_7292_(new MobEffectInstance(rare, 300 + random.m_188503_(200), random.m_188503_(2)));
            return true;
        }else if (entity.m_21223_()/entity.m_21233_()<0.8F) {
            MobEffect common = POSITIVE_COMMON[5];
            entity.m_7292_(new MobEffectInstance(common, 300 + random.m_188503_(200), random.m_188503_(2)));
            return true;
        }else if (entity.f_19789_>0.0F) {
            MobEffect common = POSITIVE_COMMON[4];
            entity.m_7292_(new MobEffectInstance(common, 300 + random.m_188503_(200), random.m_188503_(2)));
            return true;
        }
        return false;
    }
}
