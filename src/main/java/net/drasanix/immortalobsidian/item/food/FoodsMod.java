/*
 * Holds the FoodProperties used by the mod's food items, each built once in a static initialiser.
 * Every entry is a Builder chain of nutrition, saturation modifier, optional effects with a
 * chance, and flags. TUBER is left as an unbuilt Builder, so TuberItem can append its own effect
 * before building.
 */
package net.drasanix.immortalobsidian.item.food;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class FoodsMod {

    public static final FoodProperties POP_CORN = new FoodProperties.Builder().m_38760_(1).m_38758_(0.3F).m_38767_();
    public static final FoodProperties MOMO = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();
    /**
     * Effect durations are in ticks: 100 is 5 seconds and 2400 is two minutes at 20 ticks per
     * second. A chance of 1.0F makes the effect certain. The DRUG_RESISTANCE get() runs when this
     * class is first initialised, so that registry entry must exist by then.
     */
    public static final FoodProperties GOLDEN_MOMO = new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
            .m_38762_(new MobEffectInstance(InitEffects.DRUG_RESISTANCE.get(), 100, 0), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0), 1.0F)
            .m_38765_().m_38767_();
    public static final FoodProperties CLOUDBERRY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19620_, 60, 0), 1.0F)
            .m_38765_().m_38767_();
    public static final FoodProperties RAINBOW_CLOUDBERRY = new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
            .m_38765_()
            .m_38766_()
            .m_38767_();
    public static final FoodProperties LYXY = new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19591_, 60, 0), 1.0F)
            .m_38765_().m_38767_();
    public static final FoodProperties MAGMATIC_COCONUT_BROKEN = new FoodProperties.Builder().m_38760_(5).m_38758_(0.9F)
            .m_38765_().m_38767_();
    public static final FoodProperties BLACK_MAIS = new FoodProperties.Builder().m_38760_(6).m_38758_(0.5F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19607_, 60, 0), 1.0F)
            .m_38767_();
    /**
     * Left unbuilt; TuberItem adds its effect and then calls m_38767_. This effect lasts 6000
     * ticks (five minutes) and uses the six-argument constructor, with its flags set to false,
     * false and true.
     */
    public static final FoodProperties.Builder TUBER = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 6000, 0, false, false,true), 1.0F);
    public static final FoodProperties EMBERDARK_STEW = new FoodProperties.Builder().m_38760_(10).m_38758_(0.8F)
            .m_38767_();
}
