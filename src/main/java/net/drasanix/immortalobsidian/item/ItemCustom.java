package net.drasanix.immortalobsidian.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Item with static factories for its Properties. Each factory builds a fresh Properties per call,
 * so two items never share one.
 */
public class ItemCustom extends Item {
	public ItemCustom(Properties properties) {
		super(properties);
	}

	/**
	 * @param fireResistant Fire Resistant Item
	 * @return item properties
	 */
	public static Properties genProperties(boolean fireResistant) {
		Properties properties = new Properties();
		if (fireResistant){
			// m_41486_ is applied only when fireResistant is true. Otherwise the defaults stay.
			properties.m_41486_();
		}
		return properties;
	}

	/**
	 * @param fireResistant Fire Resistant Item
	 * @param nutrition The nutritional value of the item eaten (in half "food bars")
	 * @param saturationMod The saturation modifier for the food.
	 * @return item properties
	 */
	public static Properties genPropertiesF(boolean fireResistant, int nutrition, float saturationMod) {
		Properties properties = new Properties();
		if (fireResistant){
			properties.m_41486_();
		}
		// Nutrition counts half food bars, so 4 fills two bars.
		properties.m_41489_(new FoodProperties.Builder()
				.m_38760_(nutrition)
				.m_38758_(saturationMod)
				.m_38767_()
		);
		return properties;
	}

	/**
	 * @param fireResistant Fire Resistant Item
	 * @param mobEffects An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration Duration in Ticks 20 = 1 Second
	 * @param amplifier Amplifier - Level of the effect
	 * @param visible Is Particle visible
	 * @param showIcon Show Icon on Screen
	 * @return item properties
	 */
	public static Properties genPropertiesFE(boolean fireResistant, int nutrition, float saturationMod, MobEffect mobEffects, int duration, int amplifier, boolean visible, boolean showIcon) {
		Properties properties = new Properties();
		if (fireResistant){
			properties.m_41486_();
		}
		// The effect is built inside a supplier, so each call creates a new MobEffectInstance. A
		// probability of 1.0F applies it on every use, and ambient is always false.
		properties.m_41489_(new FoodProperties.Builder()
				.m_38760_(nutrition)
				.m_38758_(saturationMod)
				.effect(() -> new MobEffectInstance(mobEffects, duration,amplifier,false, visible, showIcon), 1.0F)
				 .m_38767_()
		);
		return properties;
	}

	/**
	 * @param fireResistant Fire Resistant Item
	 * @param mobEffects An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration Duration in Ticks 20 = 1 Second
	 * @param amplifier Amplifier - Level of the effect
	 * @param mobEffects1 An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration1 Duration in Ticks 20 = 1 Second
	 * @param amplifier1 Amplifier - Level of the effect
	 * @return item properties
	 */
	public static Properties genPropertiesFE(boolean fireResistant, int nutrition, float saturationMod, MobEffect mobEffects, int duration, int amplifier, MobEffect mobEffects1, int duration1, int amplifier1, boolean visible, boolean showIcon) {
		Properties properties = new Properties();
		if (fireResistant){
			properties.m_41486_();
		}
		// The effects are added in argument order. visible and showIcon apply to both, with no
		// per-effect setting.
		properties.m_41489_(new FoodProperties.Builder()
				.m_38760_(nutrition)
				.m_38758_(saturationMod)
				.effect(() -> new MobEffectInstance(mobEffects, duration,amplifier,false, visible, showIcon), 1.0F)
				.effect(() -> new MobEffectInstance(mobEffects1, duration1,amplifier1,false, visible, showIcon), 1.0F)
				.m_38767_()
		);
		return properties;
	}

	/**
	 * @param fireResistant Fire Resistant Item
	 * @param mobEffects An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration Duration in Ticks 20 = 1 Second
	 * @param amplifier Amplifier - Level of the effect
	 * @param mobEffects1 An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration1 Duration in Ticks 20 = 1 Second
	 * @param amplifier1 Amplifier - Level of the effect
	 * @param mobEffects2 An effect that will be added to a living entity's effect list upon consumption of this food.
	 * @param duration2 Duration in Ticks 20 = 1 Second
	 * @param amplifier2 Amplifier - Level of the effect
	 * @return item properties
	 */
	public static Properties genPropertiesFE(boolean fireResistant, int nutrition, float saturationMod, MobEffect mobEffects, int duration, int amplifier, MobEffect mobEffects1, int duration1, int amplifier1, MobEffect mobEffects2, int duration2, int amplifier2, boolean visible, boolean showIcon) {
		Properties properties = new Properties();
		if (fireResistant){
			properties.m_41486_();
		}
		// Durations are in ticks, so 600 lasts 30 seconds. All three effects share visible and
		// showIcon, and each one always applies.
		properties.m_41489_(new FoodProperties.Builder()
				.m_38760_(nutrition)
				.m_38758_(saturationMod)
				.effect(() -> new MobEffectInstance(mobEffects, duration,amplifier,false, visible, showIcon), 1.0F)
				.effect(() -> new MobEffectInstance(mobEffects1, duration1,amplifier1,false, visible, showIcon), 1.0F)
				.effect(() -> new MobEffectInstance(mobEffects2, duration2,amplifier2,false, visible, showIcon), 1.0F)
				.m_38767_()
		);
		return properties;
	}
}
