/*
 * A beneficial mob effect tinted 0xffd700 that carries no attribute modifiers of its own; its
 * m_6584_ override returns true whatever duration and amplifier it is given.
 */
package net.drasanix.immortalobsidian.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LightningImmunityEffect extends MobEffect {


    public LightningImmunityEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xffd700);

    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof Player _player) {}
    }


    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {

        return true;
    }
}
