/*
 * Keeps the manipulator's flux state through FluxBlockEntityBase, with only the bottom face
 * accepting input and its face setup reported as locked. Each tick runs the base tick, then
 * advances or clears a counter according to the animation status. The renderer reads that counter
 * and the shaking flag to turn the model. The entity also supplies the name and the
 * ManipulatorMenu for its own menu.
 */
package net.drasanix.immortalobsidian.block.flux.manipulator;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FluxManipulatorEntity extends FluxBlockEntityBase {
    /**
     * Starts as STOPPED, so updateAnimation holds ticks at 0 until the status becomes
     * MANIPULATING.
     */
    private FluxManipulatorEntity.AnimationStatus animationStatus = FluxManipulatorEntity.AnimationStatus.STOPPED;

    /**
     * Public because the renderer reads it and also sets it back to 0.
     */
    public int ticks;
    public boolean shaking;

    public FluxManipulatorEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_MANIPULATOR.get(), pos, blockState, 40000, 1000, true);

        trasmissionMap.put(Direction.UP, Trasmission.NULL);
        // DOWN is the only INPUT face; the other five are NULL.
        trasmissionMap.put(Direction.DOWN, Trasmission.INPUT);
        trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        trasmissionMap.put(Direction.WEST, Trasmission.NULL);
    }

    @Override
    public boolean isLockedTrasmission() {
        return true;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FluxManipulatorEntity entity) {
        // The base flux tick runs before the animation update on every tick.
        FluxBlockEntityBase.tick(level, pos, state, entity);
        entity.updateAnimation(level, pos, state);
    }

    private void updateAnimation(Level level, BlockPos pos, BlockState state) {
        switch (animationStatus) {
            case MANIPULATING -> {
                // Grows by one per tick while manipulating; the renderer clears it once its angle
                // reaches 3π.
                ticks++;
            }
            case STOPPED -> {
                if (ticks != 0)
                    ticks = 0;
            }
        }
    }

    public FluxManipulatorEntity.AnimationStatus getAnimationStatus() {
        return this.animationStatus;
    }

    @Override
    public boolean m_7531_(int pId, int pType) {
        return super.m_7531_(pId, pType);
    }

    private static void doNeighborUpdates(Level pLevel, BlockPos pPos, BlockState pState) {
        pState.m_60701_(pLevel, pPos, 3);
    }

    /**
     * --- Start Menu ---
     */

    @Override
    public Component m_5446_() {
        // The text goes to m_237115_ exactly as written and is styled dark purple.
        return Component.m_237115_("Flux Manipulator")
                .m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Unlike the block's provider, this passes only the entity and no level access.
        return new ManipulatorMenu(containerId, playerInventory, this);
    }

    /**
     * --- End Menu ---
     */

    public static enum AnimationStatus {
        MANIPULATING, STOPPED;
    }

    public boolean isStopped() {
        return this.animationStatus == AnimationStatus.STOPPED;
    }
}
