// Stand-in for Minecraft's BreedGoal (host API, not its real code): a plain shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    public BreedGoal(Animal animal, double speed) {}

    @Override public boolean m_8036_() { return false; }
}
