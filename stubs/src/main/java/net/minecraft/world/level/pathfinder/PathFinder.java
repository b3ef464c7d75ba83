// Stand-in for Minecraft's PathFinder (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.pathfinder;

// No path finding is done here.
public class PathFinder {
    public final WalkNodeEvaluator evaluator;
    public final int maxVisitedNodes;

    public PathFinder(WalkNodeEvaluator evaluator, int maxVisitedNodes) {
        this.evaluator = evaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }
}
