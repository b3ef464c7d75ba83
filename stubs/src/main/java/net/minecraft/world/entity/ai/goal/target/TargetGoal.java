// Stand-in for Minecraft's TargetGoal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26137_;

    public TargetGoal(Mob mob, boolean mustSee) { this.f_26135_ = mob; }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    @Override public void m_8056_() { f_26135_.m_6710_(f_26137_); }
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }
}
