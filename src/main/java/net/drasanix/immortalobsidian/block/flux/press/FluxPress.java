/*
 * Block for the flux press, which creates a FluxPressEntity at its position. It hands out that
 * entity's tick only when the level's m_5776_ is false and the requested type is the registered
 * FLUX_PRESS type. It also empties the entity's slots into the world when the block is replaced by
 * a different one.
 */
package net.drasanix.immortalobsidian.block.flux.press;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FluxPress extends MachineBlock {

    public FluxPress(BlockBehaviour.Properties pProperties) {
        super(pProperties.m_60955_());
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // The slots are dropped only when the old and new states' m_60734_ results differ, so a
        // change of properties on the same block keeps the inventory. The drop happens before the
        // superclass call, while the block entity can still be fetched.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FluxPressEntity)
                ((FluxPressEntity) blockEntity).drops();
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxPressEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When m_5776_ is true, no ticker is returned, so crafting, flux use and saving of
        // progress run only where it is false.
        if (level.m_5776_()) {
            return null;
        }
        return m_152132_(type, InitBlockEntities.FLUX_PRESS.get(), (pLevel, pPos, pState, pBlockEntity) -> pBlockEntity.tick(pLevel, pPos, pState));
    }
}
