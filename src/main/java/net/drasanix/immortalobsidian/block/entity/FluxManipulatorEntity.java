/*
 * Flux-storing block with a menu and a tick counter for an animation. It holds up to 40000 with a
 * 1000 transfer limit, accepts flux only on its DOWN side with every other side NULL, and always
 * reports its side modes as locked. Each tick runs the shared transfer step and then advances or
 * resets the counter according to the animation status.
 */
package net.drasanix.immortalobsidian.block.entity;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.menu.ManipulatorMenu;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class FluxManipulatorEntity extends FluxBlockEntityBase {
    private AnimationStatus animationStatus = AnimationStatus.STOPPED;
    /**
     * Counts ticks spent in MANIPULATING and drops back to 0 under any other status.
     */
    public int ticks;
    public boolean shaking;
    public FluxManipulatorEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_MANIPULATOR.get(), pos, blockState, 40000, 1000, true);
        // Replaces the all-OUTPUT defaults from the parent constructor; with no OUTPUT side, the
        // shared tick never pushes flux out of this block.
        this.trasmissionMap.put(Direction.UP, Trasmission.NULL);
        this.trasmissionMap.put(Direction.DOWN, Trasmission.INPUT);
        this.trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        this.trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.WEST, Trasmission.NULL);
    }
    @Override
    public boolean isLockedTrasmission() {
        return true;
    }
    public static void tick(Level level, BlockPos pos, BlockState state, FluxManipulatorEntity entity) {
        // The parent tick's early return on level.m_5776_() only leaves that call, so
        // updateAnimation runs either way.
        FluxBlockEntityBase.tick(level, pos, state, entity);
        entity.updateAnimation(level, pos, state);
    }
    private void updateAnimation(Level level, BlockPos pos, BlockState state) {
        switch (this.animationStatus) {
            case MANIPULATING -> ticks++;
            default -> {
                if (ticks != 0) {
                    this.ticks = 0;
                }
            }
        }
    }
    public AnimationStatus getAnimationStatus() {
        return animationStatus;
    }
    @Override
    public boolean m_7531_(int pId, int pType) {
        return super.m_7531_(pId, pType);
    }
    private static void doNeighborUpdates(Level pLevel, BlockPos pPos, BlockState pState) {
        pState.m_60701_(pLevel, pPos, 3);
    }
    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Manipulator").m_130940_(ChatFormatting.DARK_PURPLE);
    }
    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Builds the menu from the container id and player inventory alone; this entity is not
        // passed to it.
        return new ManipulatorMenu(pContainerId, pPlayerInventory);
    }
    public boolean isStopped() {
        return this.animationStatus == AnimationStatus.STOPPED;

    }
    public enum AnimationStatus {
        MANIPULATING,
        STOPPED,
    }
}
