// Stand-in for Minecraft's BreedGoal (host API, not its real code): a plain shell.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;

    public BreedGoal(Animal animal, double speed) { this.f_25113_ = animal; }

    @Override public boolean m_8036_() { return false; }
}
