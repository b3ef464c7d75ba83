/*
 * Block drawn as an ordinary model that owns a FluxReceiverEntity; the entity ticks through
 * FluxReceiverEntity.tick whenever the requested type is FLUX_RECEIVER.
 */
package net.drasanix.immortalobsidian.block.flux.receiver;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The tesla coil's end point: its entity stores the flux a coil sends.
 */
public class FluxReceiver extends BaseEntityBlock {

    public FluxReceiver(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock defaults to an invisible render shape, so MODEL is needed for the block
        // to be drawn at all.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new FluxReceiverEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // m_152132_ gives the ticker only when the requested type matches FLUX_RECEIVER and null
        // otherwise; the level is not checked, so client and server both tick.
        return m_152132_(blockEntityType, InitBlockEntities.FLUX_RECEIVER.get(), FluxReceiverEntity::tick);
    }
}
