/*
 * Block whose properties pass through m_60955_ and which creates a FluxConnectorEntity for each
 * placed position. Its flux links are dropped through BaseFluxEntityBlock when it is replaced by a
 * different block.
 */
package net.drasanix.immortalobsidian.block.flux.connector;

import net.drasanix.immortalobsidian.block.flux.BaseFluxEntityBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FluxConnector extends BaseFluxEntityBlock {
    public FluxConnector(BlockBehaviour.Properties pProperties) {
        super(pProperties.m_60955_());
    }

    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FluxConnectorEntity(pPos, pState);
    }

    public RenderShape m_7514_(BlockState pState) {
        // ENTITYBLOCK_ANIMATED hands drawing to the block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
