/*
 * Throwable projectile shown as the magmatic coconut item. On an entity hit it deals DAMAGE
 * through a thrown damage source credited to its living owner, and on any hit the server side
 * drops a broken coconut and removes the projectile.
 */
package net.drasanix.immortalobsidian.entity;

import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The thrown magmatic coconut: hits as hard as the coconut in hand and breaks open where it lands.
 */
public class CoccoEntity extends ThrowableItemProjectile {
    private static final float DAMAGE = 4.5F;

    public CoccoEntity(EntityType<? extends CoccoEntity> entityType, Level level) {
        super(entityType, level);
    }

    public CoccoEntity(Level level, LivingEntity shooter) {
        super(InitEntityTypes.COCCO.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return InitItems.MAGMATIC_COCONUT.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity owner = this.m_19749_();
        // A missing or non-living owner leaves the damage source without an attacker, but the hit
        // still deals its damage.
        result.m_82443_().m_6469_(this.m_269291_().m_269299_(this, owner instanceof LivingEntity living ? living : null), DAMAGE);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The shell breaks on any hit, leaving a broken coconut behind.
        if (!this.m_9236_().f_46443_) {
            this.m_20000_(InitItems.MAGMATIC_COCONUT_BROKEN.get(), 0);
            this.m_146870_();
        }
    }
}
