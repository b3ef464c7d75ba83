/*
 * One class serves several registered effects. Each override compares this instance by identity
 * against the InitEffects registry entries and runs only the matching branch, so a branch applies
 * only to the exact instance held by that registry object. m_6742_ acts on the entity for drug
 * resistance, freezing and bleeding. m_6584_ returns a per-effect answer from duration and
 * amplifier. getCurativeItems replaces the cure list for worms pregnancy.
 */
package net.drasanix.immortalobsidian.effect;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MobEffectMod extends MobEffect {

    public MobEffectMod(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == InitEffects.DRUG_RESISTANCE.get()) {
            // The m_21023_ check comes first, so DRUG is removed only when it is present.
            if (entity.m_21023_(InitEffects.DRUG.get()))
                entity.m_21195_(InitEffects.DRUG.get());
        } else if (this == InitEffects.FREEZING.get()) {

            Level level = entity.m_9236_();
            BlockPos blockpos = new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_());
            BlockState blockstate = level.m_8055_(blockpos);

            // Freezing removes itself when m_20077_ is true or the block at the entity's integer
            // position is one of the four listed blocks. The rest of the branch still runs
            // afterwards on the same call.
            if (entity.m_20077_() || blockstate.m_60713_(Blocks.f_50083_) || blockstate.m_60713_(Blocks.f_50084_) || blockstate.m_60713_(Blocks.f_50683_) || blockstate.m_60713_(Blocks.f_50684_)) {
                entity.m_21195_(this);
            }
            RandomSource rnd;
            rnd = entity.m_9236_().m_213780_();
            // Each horizontal component is Mth.m_216283_ over -1..1 times 0.083333336 (1/12). The
            // vertical component is fixed at 0.05, and the particle starts one unit above the
            // entity.
            entity.m_9236_().m_7106_(ParticleTypes.f_175821_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
                    Mth.m_216283_(rnd, -1f, 1f) * 0.083333336f, 0.05f, Mth.m_216283_(rnd, -1f, 1f) * 0.083333336f);

            entity.m_146924_(true);
            entity.m_146868_(false);
        } else if (this == InitEffects.BLEEDING.get()) {
            if (entity instanceof Player player)
                if (entity.m_21223_() > 1 || player.m_6144_()) {
                    entity.m_6469_(entity.m_269291_().m_269264_(), 1);
                }
        }

        super.m_6742_(entity, amplifier);

    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        if (this == InitEffects.BLEEDING.get()) {
            // The interval halves with each amplifier step: 0 gives 10, 1 gives 5, 2 gives 2 and 3
            // gives 1. At 4 or more it shifts to 0, so the else branch returns true rather than
            // dividing by zero.
            int k = 10 >> amplifier;
            if (k > 0) {
                return duration % k == 0;
            } else {
                return true;
            }
        } else if (this == InitEffects.DRUG.get() || this == InitEffects.DRUG_RESISTANCE.get() || this == InitEffects.FREEZING.get()) {
            return true;

        }
        return false;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        List<ItemStack> ret;
        // Worms pregnancy gets a fresh list holding only the broken magmatic coconut. Every other
        // effect keeps the superclass list.
        if (this == InitEffects.WORMS_PREGNANCY.get()) {
            ret = new ArrayList<>();
            ret.add(new ItemStack(InitItems.MAGMATIC_COCONUT_BROKEN.get()));
        } else ret = super.getCurativeItems();
        return ret;
    }
}
