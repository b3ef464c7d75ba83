// Stand-in for Minecraft's BushBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(Properties properties) { super(properties); }

    // mayPlaceOn(state below, level, pos below)
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Tests two fixed blocks; Minecraft's BushBlock accepts any block in the dirt tag, or
        // farmland.
        return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction d, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos from) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (state.m_60734_() == this) return below.m_60734_().canSustainPlant(below, level, pos.m_7495_(), Direction.UP, this);
        return m_6266_(below, level, pos.m_7495_());
    }
}
