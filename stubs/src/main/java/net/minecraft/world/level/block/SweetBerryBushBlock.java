// Stand-in for Minecraft's SweetBerryBushBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Only bonemeal growth is kept; Minecraft's bush also ages on random ticks, gives berries when
 * used and hurts entities inside it.
 */
public class SweetBerryBushBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_57244_ = BlockStateProperties.f_61407_;

    public SweetBerryBushBlock(Properties properties) { super(properties); }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return state.m_61143_(f_57244_) < 3; }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.m_61124_(f_57244_, Math.min(3, state.m_61143_(f_57244_) + 1)), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57244_); }
}
