/*
 * Defines a block shaped as a flat plate under a thin column, which owns a FluxManipulatorEntity,
 * ticks it and opens a ManipulatorMenu when used. On the server side, using the block sends the
 * player the state's menu and counts a stat, while the client side only reports success. The
 * block's look is left to the block-entity renderer. When the block is replaced by another, the
 * entity's contents may be dropped first.
 */
package net.drasanix.immortalobsidian.block.flux.manipulator;

import javax.annotation.Nullable;

import net.drasanix.immortalobsidian.block.flux.storage.FluxStorageEnity;
import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class FluxManipulator extends BaseEntityBlock {
    /**
     * Plate spanning 0 to 16 on x and z and 0 to 3 on y, the whole footprint.
     */
    private static final VoxelShape BASE = Block.m_49796_(0D, 0D, 0D, 16D, 3D, 16D);
    /**
     * Column on top of the plate, 4 wide and centred (6 to 10 on x and z), rising from y 3 to 15.
     */
    private static final VoxelShape SUP = Block.m_49796_(6D, 3D, 6D, 10D, 15D, 10D);
    /**
     * Union of plate and column, returned by m_5940_ for every state and position.
     */
    private static final VoxelShape AABB = Shapes.m_83110_(BASE, SUP);
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.manipulator");

    public FluxManipulator(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return AABB;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Drops run only when m_60734_ differs between the old and new state, and only if the
        // entity found there is a FluxStorageEnity.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof FluxStorageEnity) {
                ((FluxStorageEnity) blockentity).drops();
            }
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // With f_46443_ set, this side only answers SUCCESS. The menu is opened on the other side,
        // where the player is cast to ServerPlayer.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            // Here your methods open screen
            NetworkHooks.openScreen((ServerPlayer) player, state.m_60750_(level, pos), pos);
            player.m_36220_(Stats.f_12951_);
            return InteractionResult.CONSUME;
        }
    }

    @Override
    @Nullable
    public MenuProvider m_7246_(BlockState blockState, Level level, BlockPos blockPos) {
        // Each call makes a new provider. When the menu is built, its factory reads the block
        // entity at blockPos, casts it to FluxManipulatorEntity and pairs it with a level access
        // for the same position.
        return new SimpleMenuProvider((containerId, inventory, player) -> new ManipulatorMenu(containerId, inventory, (FluxManipulatorEntity) level.m_7702_(blockPos), ContainerLevelAccess.m_39289_(level, blockPos)), CONTAINER_TITLE);
    }

    /**
     * --- Start blockEntity ---
     */

    @org.jetbrains.annotations.Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FluxManipulatorEntity(pos, state);
    }

    /**
     * --- End blockEntity ---
     */

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> type) {
        // m_152132_ compares the requested type with the registered FLUX_MANIPULATOR type. The
        // lambda casts to FluxManipulatorEntity, matching the entity built in m_142194_.
        return m_152132_(type, InitBlockEntities.FLUX_MANIPULATOR.get(),
                (level1, pos, state, entity) -> FluxManipulatorEntity.tick(level1, pos, state, (FluxManipulatorEntity) entity));
    }

    @Override
    @SuppressWarnings("deprecation")
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to the block-entity renderer rather than a static
        // block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
