// Stand-in for Minecraft's PathNavigation (host API, not its real code): keeps the asked target; no path finding here.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected WalkNodeEvaluator f_26508_;
    private BlockPos target;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    protected abstract PathFinder m_5532_(int maxVisitedNodes);

    /**
     * Stores the floored block and ignores the speed; no path is built, while the game's fails
     * when no path exists.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        if (!m_6342_(pos)) return false;
        this.target = pos;
        return true;
    }

    public boolean m_26572_() { return target != null && !f_26494_.m_20183_().equals(target); }

    public boolean m_6342_(BlockPos pos) { return f_26495_.m_8055_(pos.m_7495_()).m_280296_(); }
    protected boolean m_7367_(BlockPathTypes type) { return type != BlockPathTypes.LAVA && type != BlockPathTypes.DAMAGE_FIRE && type != BlockPathTypes.DANGER_FIRE; }
}
