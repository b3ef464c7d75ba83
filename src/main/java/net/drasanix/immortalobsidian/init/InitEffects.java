/*
 * Registers the mod's status effects in one deferred register. Most of them are plain MobEffectMod
 * instances that differ only in category and colour int. Two of them come from their own classes:
 * one is built through a static factory, and the other has a no-argument constructor.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.effect.LightningImmunityEffect;
import net.drasanix.immortalobsidian.effect.MobEffectMod;
import net.drasanix.immortalobsidian.effect.RevelationOfFateEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "immortalobsidian");

    /**
     * The int passed after the category is the effect's colour. WORMS_PREGNANCY and DRUG share the
     * same value, so they look alike wherever that colour is shown.
     */
    public static final RegistryObject<MobEffect> WORMS_PREGNANCY = EFFECTS.register("worms_pregnancy", () -> new MobEffectMod(MobEffectCategory.HARMFUL, 8997617));
    /**
     * The RevelationOfFateEffect created with new is not kept. The registered effect is the object
     * returned by the static build(), so any work the constructor does runs before build() is
     * called.
     */
    public static final RegistryObject<MobEffect> REVELATION_OF_FATE = EFFECTS.register("revelation_of_fate", () -> { new RevelationOfFateEffect(); return RevelationOfFateEffect.build(); });
    public static final RegistryObject<MobEffect> LIGHTNING_IMMUNITY = EFFECTS.register("lightning_immunity", () -> new LightningImmunityEffect());
    public static final RegistryObject<MobEffect> DRUG = EFFECTS.register("drug", () -> new MobEffectMod(MobEffectCategory.HARMFUL, 8997617));
    /**
     * DRUG_RESISTANCE is the only entry here that is BENEFICIAL; every other MobEffectMod entry is
     * HARMFUL.
     */
    public static final RegistryObject<MobEffect> DRUG_RESISTANCE = EFFECTS.register("drug_resistance", () -> new MobEffectMod(MobEffectCategory.BENEFICIAL, 14981690));
    public static final RegistryObject<MobEffect> BLEEDING = EFFECTS.register("bleeding", () -> new MobEffectMod(MobEffectCategory.HARMFUL, 10683136));
    public static final RegistryObject<MobEffect> FREEZING = EFFECTS.register("freezing", () -> new MobEffectMod(MobEffectCategory.HARMFUL, 9043953));

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
