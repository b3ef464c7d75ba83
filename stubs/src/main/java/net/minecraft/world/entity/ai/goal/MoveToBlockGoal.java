// Stand-in for Minecraft's MoveToBlockGoal (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double f_25599_;
    protected BlockPos f_25602_ = BlockPos.f_121853_;
    private final int searchRange, verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speed, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.f_25599_ = speed;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    // Nearest position within the search box that m_6465_ accepts.
    protected boolean m_25626_() {
        BlockPos origin = f_25598_.m_20183_();
        double best = Double.MAX_VALUE;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++)
            for (int dx = -searchRange; dx <= searchRange; dx++)
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos p = origin.m_7918_(dx, dy, dz);
                    double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
                    if (d < best && m_6465_(f_25598_.m_9236_(), p)) { best = d; f_25602_ = p; }
                }
        return best < Double.MAX_VALUE;
    }

    /**
     * Searches again on every call, while the game's goal waits a random delay between searches.
     */
    @Override public boolean m_8036_() { return m_25626_(); }
    /**
     * Keeps going while the block still matches, without the game's limit on how many ticks it
     * tries.
     */
    @Override public boolean m_8045_() { return m_6465_(f_25598_.m_9236_(), f_25602_); }

    @Override
    public void m_8056_() {
        BlockPos t = m_6669_();
        f_25598_.m_21573_().m_26519_(t.m_123341_() + 0.5, t.m_123342_() + 1, t.m_123343_() + 0.5, f_25599_);
    }

    protected BlockPos m_6669_() { return f_25602_.m_7494_(); }
}
