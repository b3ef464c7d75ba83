// Stand-in for Minecraft's AbstractTreeGrower (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

// Placing the feature is world generation, which is not rebuilt: growing records the chosen feature key.
public abstract class AbstractTreeGrower {
    public ResourceKey<ConfiguredFeature<?, ?>> lastGrown;

    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean flowers);

    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        lastGrown = m_213888_(random, false);
        return lastGrown != null;
    }
}
