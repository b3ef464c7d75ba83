// Stand-in for Minecraft's ProjectileUtil (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    // The hit along this tick's motion: the first entity the filter accepts, else the first non-air block, else a miss.
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Vec3 from = projectile.m_20182_(), to = from.m_82549_(projectile.m_20184_());
        AABB swept = new AABB(from, to).m_82400_(projectile.m_20205_() / 2.0 + 0.3);
        for (Entity e : projectile.m_9236_().m_45933_(projectile, swept))
            if (canHit.test(e) && e.m_20191_().m_82381_(swept)) return new EntityHitResult(e);
        BlockHitResult block = projectile.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (!projectile.m_9236_().m_8055_(block.m_82425_()).m_60795_()) return block;
        return new HitResult(to) {
            @Override public Type m_6662_() { return Type.MISS; }
        };
    }
}
