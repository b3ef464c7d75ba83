// Stand-in for Minecraft's BlockStateProvider (worldgen; host API, not its real code): a fixed block state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    private final BlockState state;

    protected BlockStateProvider(BlockState state) {
        this.state = state;
    }

    public static BlockStateProvider m_191382_(Block block) {
        return new BlockStateProvider(block.m_49966_());
    }

    public static BlockStateProvider m_191384_(BlockState state) {
        return new BlockStateProvider(state);
    }

    /** Stand-in for getState(random, pos): always the one state. */
    public BlockState state() {
        return state;
    }
}
