/*
 * A food item whose finishing step, only when f_46443_ is false, removes WORMS_PREGNANCY from the
 * eater and calls m_20254_ with 10, before the usual Item handling completes the eating.
 */
package net.drasanix.immortalobsidian.item.food;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CoccoBrokenItem extends Item {

    public CoccoBrokenItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if(!level.f_46443_) {
            livingEntity.m_21195_(InitEffects.WORMS_PREGNANCY.get());
            livingEntity.m_20254_(10);
        }
        return super.m_5922_(stack, level, livingEntity);
    }
}
