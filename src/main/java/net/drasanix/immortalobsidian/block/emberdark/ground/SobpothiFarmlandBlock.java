/*
 * Tilled ground that sustains the plant types handed to GroundEmberdarkBlock and reverts to the
 * sobpothi block's default state in two ways: on a neighbour update from above whose new state
 * passes the m_280296_ check, or on a random tick when the block above is not an IPlantable.
 */
package net.drasanix.immortalobsidian.block.emberdark.ground;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * Tilled sobpothi. Like farmland it turns back into sobpothi when a solid block covers it, or on a
 * random tick when nothing grows on it.
 */
public class SobpothiFarmlandBlock extends GroundEmberdarkBlock {

    public SobpothiFarmlandBlock(Properties properties, PlantType... plantTypes) {
        super(properties, plantTypes);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Only the face above matters; changes on other faces fall through to the inherited
        // handling and keep the farmland.
        if (pFacing == Direction.UP && pFacingState.m_280296_()) {
            return InitBlocks.SOBPOTHI.get().m_49966_();
        }
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Any IPlantable above keeps the farmland whatever its growth; air or a non-plant block
        // reverts it on the next random tick.
        if (!(pLevel.m_8055_(pPos.m_7494_()).m_60734_() instanceof IPlantable)) {
            pLevel.m_46597_(pPos, InitBlocks.SOBPOTHI.get().m_49966_());
        }
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        // Returning true for every state is what lets random ticks reach m_213898_.
        return true;
    }
}
