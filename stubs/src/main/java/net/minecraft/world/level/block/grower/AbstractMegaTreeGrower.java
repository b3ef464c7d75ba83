// Stand-in for Minecraft's AbstractMegaTreeGrower (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractMegaTreeGrower extends AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource random);

    // A sapling in a 2x2 square of its kind grows the mega tree, else the plain one.
    @Override
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        for (int x = 0; x >= -1; x--) {
            for (int z = 0; z >= -1; z--) {
                if (same(level, pos.m_7918_(x, 0, z), state) && same(level, pos.m_7918_(x + 1, 0, z), state)
                        && same(level, pos.m_7918_(x, 0, z + 1), state) && same(level, pos.m_7918_(x + 1, 0, z + 1), state)) {
                    lastGrown = m_213566_(random);
                    return lastGrown != null;
                }
            }
        }
        return super.growTree(level, pos, state, random);
    }

    private static boolean same(ServerLevel level, BlockPos pos, BlockState state) {
        return level.m_8055_(pos).m_60713_(state.m_60734_());
    }
}
