/*
 * Builds a Munitions projectile for a living shooter; createMunitions only constructs and
 * positions the entity and does not add it to the level.
 */
package net.drasanix.immortalobsidian.item.flux.munitions;

import net.drasanix.immortalobsidian.entity.projectile.AbstractMunitions;
import net.drasanix.immortalobsidian.entity.projectile.Munitions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MunitionsItem extends Item {

    public MunitionsItem(Properties properties) {
        super(properties);
    }

    public AbstractMunitions createMunitions(Level level, ItemStack itemStack, LivingEntity livingEntity) {
        // Each of the three direction arguments is one axis of the block position from m_20097_,
        // minus the matching x, y or z of m_146892_.
        Munitions munitions = new Munitions(level,
                livingEntity,
                livingEntity.m_20097_().m_123341_()-livingEntity.m_146892_().f_82479_,
                livingEntity.m_20097_().m_123342_()-livingEntity.m_146892_().f_82480_,
                livingEntity.m_20097_().m_123343_()-livingEntity.m_146892_().f_82481_);
        // Keeps the x and z set by the constructor but moves y to half a block above the shooter's
        // own y.
        munitions.m_6034_(munitions.m_20185_(),livingEntity.m_20186_()+0.5,munitions.m_20189_());
        return munitions;
    }

}
