/*
 * Base projectile that moves itself each tick without gravity: it looks for a hit along its motion
 * and handles it, then, if still alive, advances its position by the motion and sets the new
 * motion to motion plus power, scaled by getInertia. Subclasses decide what a hit does and may
 * change getInertia.
 */
package net.drasanix.immortalobsidian.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A powered projectile: no gravity, it keeps accelerating along its launch direction and its
 * speed is damped by getInertia every tick.
 */
public abstract class AbstractMunitions extends Projectile {
    /**
     * Added to the motion every tick: the launch direction scaled to length 0.1.
     */
    private Vec3 power = new Vec3(0.0, 0.0, 0.0);

    protected AbstractMunitions(EntityType<? extends AbstractMunitions> entityType, Level level) {
        super(entityType, level);
    }

    public AbstractMunitions(EntityType<? extends AbstractMunitions> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        // Rotation is set from the entity's current values, so the launch direction does not turn
        // it to face its path.
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (length != 0.0) {
            // A zero direction leaves power at zero, so the projectile only decays whatever motion
            // it is given. Example: direction (3, 0, 4) has length 5, which gives power (0.06, 0,
            // 0.08).
            this.power = new Vec3(dirX / length * 0.1, dirY / length * 0.1, dirZ / length * 0.1);
        }
    }

    public AbstractMunitions(EntityType<? extends AbstractMunitions> entityType, LivingEntity shooter, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dirX, dirY, dirZ, level);
        this.m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        // A hit may have removed the projectile; returning here keeps a removed entity from moving
        // on.
        if (!this.m_6084_()) return;
        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        // With power p and inertia 0.95 the speed settles where v = (v + p) * 0.95, so v = 19p,
        // about 1.9 blocks per tick for the 0.1 power.
        this.m_20256_(motion.m_82549_(this.power).m_82490_(this.getInertia()));
    }

    protected float getInertia() {
        return 0.95F;
    }
}
