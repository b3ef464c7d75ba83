/*
 * Item whose m_5922_ override, only where the level's f_46443_ flag is false, passes
 * WORMS_PREGNANCY to m_21195_ and 10 to m_20254_ on the using entity, then returns whatever the
 * Item superclass gives back.
 */
package net.drasanix.immortalobsidian.item;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CoccoBrokenItem extends Item {
    public CoccoBrokenItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (!pLevel.f_46443_) {
            pLivingEntity.m_21195_(InitEffects.WORMS_PREGNANCY.get());
            pLivingEntity.m_20254_(10);
        }
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }
}
