// Stand-in for Minecraft's BasePressurePlateBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.AABB;

public abstract class BasePressurePlateBlock extends Block {
    protected static final AABB f_49287_ = new AABB(0.125, 0, 0.125, 0.875, 0.25, 0.875);

    protected BasePressurePlateBlock(Properties properties, BlockSetType type) { super(properties); }

    protected abstract int m_6016_(BlockState state);
    protected abstract int m_6693_(Level level, BlockPos pos);
    protected abstract BlockState m_7422_(BlockState state, int signal);

    protected static int m_289607_(Level level, AABB box, Class<? extends Entity> type) {
        // Spectators are counted too, unlike Minecraft, which skips them and entities that ignore
        // block triggers.
        return level.m_6443_(type, box, e -> true).size();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_ && m_6016_(state) == 0) check(level, pos, state);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_6016_(state) > 0) check(level, pos, state);
    }

    private void check(Level level, BlockPos pos, BlockState state) {
        int signal = m_6693_(level, pos);
        // No neighbour update or sound follows here, unlike Minecraft.
        if (signal != m_6016_(state)) level.m_7731_(pos, m_7422_(state, signal), 2);
        if (signal > 0) level.m_186460_(pos, this, 20);
    }
}
