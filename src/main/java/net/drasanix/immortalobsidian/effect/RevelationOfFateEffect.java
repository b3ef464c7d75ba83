/*
 * A beneficial effect that grants two MobEffects entries to players and, when built through build,
 * carries four attribute modifiers. m_6584_ returns true for every input, and m_6742_ re-adds both
 * entries with duration 10 each time it runs. The plain constructor adds no modifiers, so build is
 * the factory that yields them.
 */
package net.drasanix.immortalobsidian.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class RevelationOfFateEffect extends MobEffect {


    public RevelationOfFateEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xe3e3e3);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof Player _player) {

            // The granted amplifier is pAmplifier * 10, so 0 stays 0 and 2 becomes 20. The three
            // false flags make the instance non-ambient, with particles and icon hidden.
            _player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, pAmplifier * 10, false, false, false));
            _player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 10, pAmplifier * 10, false, false, false));
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }




    /**
     * Amounts 0.6 and 1 use MULTIPLY_TOTAL, while 30 and 10 use ADDITION. Each modifier has its
     * own fixed UUID string.
     */
    public static MobEffect build() {
        return new RevelationOfFateEffect()
                .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.6, AttributeModifier.Operation.MULTIPLY_TOTAL)
                .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 30, AttributeModifier.Operation.ADDITION)
                .m_19472_(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 1, AttributeModifier.Operation.MULTIPLY_TOTAL)
                .m_19472_(Attributes.f_22286_, "03C3C89D-7037-4B42-869F-B146BCB64D2E", 10, AttributeModifier.Operation.ADDITION);

    }
}
