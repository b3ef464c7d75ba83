// Stand-in for Minecraft's RandomStrollGoal (host API, not its real code): a plain shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speed) {}

    @Override public boolean m_8036_() { return false; }
}
