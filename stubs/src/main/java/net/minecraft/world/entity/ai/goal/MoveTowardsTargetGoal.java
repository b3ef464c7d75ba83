// Stand-in for Minecraft's MoveTowardsTargetGoal (host API, not its real code): a plain shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
    public MoveTowardsTargetGoal(PathfinderMob mob, double speed, float within) {}

    @Override public boolean m_8036_() { return false; }
}
