// Stand-in for Minecraft's NearestAttackableTargetGoal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    private final Predicate<LivingEntity> selector;

    // The mod also writes `new NearestAttackableTargetGoal(...)` raw with a method reference or a lambda taking a
    // LivingEntity; a raw call erases Predicate<LivingEntity> to Predicate, so this non-generic selector type serves those calls.
    public interface Selector extends Predicate<LivingEntity> {}

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.selector = selector;
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Selector selector) {
        this(mob, targetType, interval, mustSee, mustReach, (Predicate<LivingEntity>) selector);
    }

    // Nearest living target of the type within the follow distance that the selector accepts.
    @Override
    public boolean m_8036_() {
        double d = m_7623_(), best = Double.MAX_VALUE;
        f_26137_ = null;
        for (T e : f_26135_.m_9236_().m_45976_(f_26048_, f_26135_.m_20191_().m_82377_(d, 4.0, d))) {
            double dist = e.m_20275_(f_26135_.m_20185_(), f_26135_.m_20186_(), f_26135_.m_20189_());
            if (e != f_26135_ && e.m_6084_() && (selector == null || selector.test(e)) && dist < best) {
                best = dist;
                f_26137_ = e;
            }
        }
        return f_26137_ != null;
    }
}
