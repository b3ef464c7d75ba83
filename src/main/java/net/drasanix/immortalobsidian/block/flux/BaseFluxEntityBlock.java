package net.drasanix.immortalobsidian.block.flux;

import net.drasanix.immortalobsidian.block.web.FluxWeb;
import net.drasanix.immortalobsidian.block.web.FluxWebProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFluxEntityBlock extends BaseEntityBlock {

    protected BaseFluxEntityBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {

        // Links are dropped before super runs, while the position still refers to this block, and
        // only when the block goes (a new state of the same block, e.g. assembled, keeps them).
        if (pState.m_60734_() != pNewState.m_60734_()) {
            FluxWeb web = FluxWebProvider.get(pLevel);
            web.removeAllLinksFrom(pPos);
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }
}
