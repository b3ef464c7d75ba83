/*
 * Defines the block entity for the flux receiver: it reuses the shared flux base for storage and
 * ticking, marks only its bottom face as an output, and keeps a fixed one-block bounding box at
 * its position for callers that ask for it.
 */
package net.drasanix.immortalobsidian.block.flux.receiver;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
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
        // The two numbers and the flag go straight to the base constructor, which sets the storage
        // and transfer limits.
        super(InitBlockEntities.FLUX_RECEIVER.get(), pos, blockState, 5000, 1000, true);
        trasmissionMap.put(Direction.UP, Trasmission.NULL);
        // Down is the only face set to output, so the block can pass flux only to whatever sits
        // directly below it.
        trasmissionMap.put(Direction.DOWN, Trasmission.OUTPUT);
        trasmissionMap.put(Direction.NORTH, Trasmission.NULL);
        trasmissionMap.put(Direction.EAST, Trasmission.NULL);
        trasmissionMap.put(Direction.SOUTH, Trasmission.NULL);
        trasmissionMap.put(Direction.WEST, Trasmission.NULL);
        // The box covers exactly the single block at this position and is built once, because the
        // position does not change.
        aabb = new AABB(pos);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FluxReceiverEntity entity) {
        FluxBlockEntityBase.tick(level, pos, state, entity);
    }

    public AABB getAabb() {
        return aabb;
    }

    @Override
    public Component m_5446_() {
        // The name is built as a translatable component whose key is the literal text, so it shows
        // as written unless a translation defines that key.
        return Component.m_237115_("Flux Receiver");
    }
}
