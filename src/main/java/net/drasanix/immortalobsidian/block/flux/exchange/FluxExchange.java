/*
 * Machine block that creates a FluxExchangeEntity at its position and hooks that entity's tick
 * into the level's ticking. It also spills the entity's inventory when the block is replaced by a
 * different block.
 */
package net.drasanix.immortalobsidian.block.flux.exchange;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FluxExchange extends MachineBlock {
    public FluxExchange(BlockBehaviour.Properties properties) {
        super(properties.m_60955_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pPos, BlockState newState, boolean pIsMoving) {
        // Only a change to a different block drops the items; a state change on the same block
        // keeps the inventory in place.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pPos);
            if (blockEntity instanceof FluxExchangeEntity) {
                ((FluxExchangeEntity)blockEntity).drops();
            }
        }

        super.m_6810_(state, level, pPos, newState, pIsMoving);
    }

    @Override
    public @org.jetbrains.annotations.Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxExchangeEntity(pos, state);
    }

    public <T extends BlockEntity> @org.jetbrains.annotations.Nullable BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker when level.m_5776_() is true; otherwise the lambda forwards each tick
        // to FluxExchangeEntity.tick with the level, position and state.
        return level.m_5776_() ? null : m_152132_(type, InitBlockEntities.FLUX_EXCHANGE.get(), (pLevel, pPos, pState, pBlockEntity) -> pBlockEntity.tick(pLevel, pPos, pState));
    }
}
