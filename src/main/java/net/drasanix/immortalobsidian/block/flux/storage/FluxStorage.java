/*
 * Block for flux storage whose behaviour lives in a FluxStorageEnity block entity. It creates that
 * entity, registers that class's static tick for the FLUX_STORAGE type, opens the entity's menu
 * when used and spills the entity's inventory when the block is replaced. It renders as a normal
 * model.
 */
package net.drasanix.immortalobsidian.block.flux.storage;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class FluxStorage extends BaseEntityBlock {

    public FluxStorage(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState p_60550_) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Items drop only when the position changes to a different block; a new state of this same
        // block keeps the contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FluxStorageEnity) {
                ((FluxStorageEnity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen opens only when m_5776_ is false, with the block entity itself serving as the
        // MenuProvider; any other block entity at this position throws instead of opening nothing.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof FluxStorageEnity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (MenuProvider) entity, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // The same m_5776_ flag selects the returned result, so both sides report the use.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxStorageEnity(pos, state);
    }

    @Nullable
    @Override
    public<T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The lambda casts to FluxStorageEnity, relying on FLUX_STORAGE being passed to m_152132_
        // as the type to compare against.
        return m_152132_(type, InitBlockEntities.FLUX_STORAGE.get(),
                (level1, pos, state1, blockEntity) -> FluxStorageEnity.tick(level1, pos, state1, (FluxStorageEnity) blockEntity));
    }
}
