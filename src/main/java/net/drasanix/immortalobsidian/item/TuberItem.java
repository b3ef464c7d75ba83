/*
 * A food item that applies two effects when eaten. The constructor sends its properties through a
 * static helper, which first resets the curative list of the shared worm effect and then attaches
 * a food builder.
 */
package net.drasanix.immortalobsidian.item;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TuberItem extends Item {

	/**
	 * Lasts 6000 ticks at amplifier 1, and the effect supplier hands out this same instance every
	 * time.
	 */
	private static final MobEffectInstance mei = new MobEffectInstance(InitEffects.WORMS_PREGNANCY.get(), 6000, 1, false, false, true);
	
	public TuberItem(Properties properties) {
		// A static helper is used because no statements may run before super.
		super(properties(properties));
	}
	
	private static Properties properties(Properties properties) {
		// Only the broken magmatic coconut cures the worm effect
		List<ItemStack> list = new ArrayList<ItemStack>();
		list.add(InitItems.MAGMATIC_COCONUT_BROKEN.get().m_7968_());
		mei.setCurativeItems(list);
		return properties.m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f).effect(() -> mei, 1.0f).effect(() -> new MobEffectInstance(MobEffects.f_19612_, 6000, 0, false, false, true), 1.0f).m_38767_());
	}
	
}
