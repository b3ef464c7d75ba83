// Stand-in for Minecraft's HurtByTargetGoal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private boolean alertSameType;

    /**
     * The ignored classes are dropped; the game's goal also checks hurt time and skips those
     * attackers.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnore) { super(mob, true); }

    @Override public boolean m_8036_() { return f_26135_.m_21188_() != null; }

    @Override
    public void m_8056_() {
        f_26137_ = f_26135_.m_21188_();
        super.m_8056_();
        if (alertSameType && f_26137_ != null) {
            double d = m_7623_();
            for (Mob other : f_26135_.m_9236_().m_45976_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(d, 10.0, d)))
                if (other != f_26135_ && other.m_5448_() == null) m_5766_(other, f_26137_);
        }
    }

    public HurtByTargetGoal m_26047_(Class<?>... exceptions) { alertSameType = true; return this; }

    protected void m_5766_(Mob mob, LivingEntity target) { mob.m_6710_(target); }
}
