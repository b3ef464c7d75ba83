/*
 * Flux-storing block with capacity 5000 and a 1000 transfer limit that can only send flux, through
 * its DOWN side, and keeps a one-block AABB at its own position. Its tick is just the shared
 * transfer step.
 */
package net.drasanix.immortalobsidian.block.entity;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class FluxReceiverEntity extends FluxBlockEntityBase {
    private final AABB aabb;
    public FluxReceiverEntity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_RECEIVER.get(), pos, blockState, 5000, 1000, true);
        this.trasmissionMap.put(Direction.UP, Trasmission.NULL);
        // With only DOWN set to OUTPUT, the shared tick pushes solely to the neighbour in the DOWN
        // direction. With no INPUT side, that tick never pushes flux into this block.
        this.trasmissionMap.put(Direction.DOWN, Trasmission.OUTPUT);
        this.trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        this.trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        this.trasmissionMap.put(Direction.WEST, Trasmission.NULL);
        // Built once from the constructor's position and handed out through getAabb.
        this.aabb = new AABB(pos);
    }
    public static void tick(Level level, BlockPos pos, BlockState state, FluxReceiverEntity receiver) {
        FluxBlockEntityBase.tick(level, pos, state, receiver);
    }
    public AABB getAabb() {
        return aabb;
    }
    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Receiver");
    }
}
