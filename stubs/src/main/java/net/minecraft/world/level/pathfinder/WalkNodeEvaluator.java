// Stand-in for Minecraft's WalkNodeEvaluator (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.pathfinder;

// No path finding is done here; the evaluator keeps nothing.
public class WalkNodeEvaluator {
    public void m_77351_(boolean canPassDoors) {}
}
