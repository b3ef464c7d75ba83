// Stand-in for Minecraft's PathFinder (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.pathfinder;

// No path finding is done here.
public class PathFinder {
    public PathFinder(WalkNodeEvaluator evaluator, int maxVisitedNodes) {
    }
}
