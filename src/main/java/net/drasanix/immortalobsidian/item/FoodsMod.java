/*
 * Shared FoodProperties constants for the mod's foods, each made once from a builder with an int
 * and a float setting and optional effects, plus one builder left unbuilt.
 */
package net.drasanix.immortalobsidian.item;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class FoodsMod {

    public static final FoodProperties POP_CORN = new FoodProperties.Builder().m_38760_(1).m_38758_(0.3F).m_38767_();
    public static final FoodProperties MOMO = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();
    /**
     * Effect durations are in ticks at 20 per second, so 100 is 5 seconds and 2400 is two minutes,
     * both at amplifier 0. A chance of 1.0F means each effect is applied on every eating.
     */
    public static final FoodProperties GOLDEN_MOMO = new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
    .m_38762_(new MobEffectInstance(InitEffects.DRUG_RESISTANCE.get(), 100, 0), 1.0F)
    .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0), 1.0F).m_38765_().m_38767_();
    public static final FoodProperties BLUE_PERIOD = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19591_, 300, 0), 1.0F)
    .m_38767_();
    public static final FoodProperties LYXY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19620_, 300, 0), 1.0F)
    .m_38767_();
    public static final FoodProperties MAGMATIC_COCONUT_BROKEN = new FoodProperties.Builder().m_38760_(5).m_38758_(0.9F).m_38765_().m_38766_().m_38767_();
    /**
     * Amplifier 1 here means level II, for 400 ticks, or 20 seconds.
     */
    public static final FoodProperties BLACK_MAIS = new FoodProperties.Builder().m_38760_(6).m_38758_(0.5F).m_38762_(new MobEffectInstance(MobEffects.f_19607_, 400, 1), 1.0F)
    .m_38767_();
    /**
     * TUBER stays a Builder and is not built, so users must call m_38767_ on it. Its 6000-tick
     * effect has ambient and particles off but still shows its icon.
     */
    public static final FoodProperties.Builder TUBER = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19612_, 6000, 0, false, false, true), 1.0F);
    public static final FoodProperties EMBERDARK_STEW = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F).m_38767_();


}
