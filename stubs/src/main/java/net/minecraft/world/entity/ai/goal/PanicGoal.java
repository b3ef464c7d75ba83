// Stand-in for Minecraft's PanicGoal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;
    protected boolean f_25691_;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.f_25685_ = speed;
        m_7021_(java.util.EnumSet.of(Flag.MOVE));
    }

    protected boolean m_202729_() { return f_25684_.m_21188_() != null || f_25684_.m_6060_(); }
    @Override public boolean m_8036_() { return m_202729_(); }
    @Override public boolean m_8045_() { return f_25684_.m_21573_().m_26572_(); }
    /**
     * Only sets the running flag, which nothing clears; the game's picks a random flee spot and
     * walks there.
     */
    @Override public void m_8056_() { f_25691_ = true; }
    public boolean m_25703_() { return f_25691_; }
}
