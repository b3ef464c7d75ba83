/*
 * Defines the pulverizer block. It creates a FluxPulverizerEntity for its position, calls the
 * entity's drops() when the block is replaced by a different one, and attaches a ticker that
 * forwards to the entity's tick only on levels where m_5776_ is false.
 */
package net.drasanix.immortalobsidian.block.flux.pulverizer;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FluxPulverizer extends MachineBlock {


    public FluxPulverizer(BlockBehaviour.Properties pProperties) {
       // The caller's properties always pass through m_60955_ before reaching MachineBlock.
       super(pProperties.m_60955_());
    }



    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Drops only happen when m_60734_ differs between the old and new state, so a state change
        // that keeps the same block leaves the inventory in place.
        if (pState.m_60734_() != pNewState.m_60734_()){
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FluxPulverizerEntity){
                ((FluxPulverizerEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }



    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FluxPulverizerEntity(pPos, pState);
    }



   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
       // Returning null attaches no ticker on this side, so tick never runs there.
       if (pLevel.m_5776_()) {
           return null;
       }
       // The lambda is handed to m_152132_ together with the FLUX_PULVERIZER type, and it forwards
       // each call to the entity's tick.
       return (BlockEntityTicker<T>) m_152132_(pBlockEntityType, InitBlockEntities.FLUX_PULVERIZER.get(),
               (pLevel1, pPos, pState1, pBlockEntity) -> pBlockEntity.tick(pLevel1,pPos,pState1));
   }

}
