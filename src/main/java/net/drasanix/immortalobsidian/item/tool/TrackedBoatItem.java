/*
 * Single-stack item that spawns a TrackedBoat. On use it ray-traces from the player, counting
 * fluids, and on the server places the boat at the hit point facing the player's yaw.
 */
package net.drasanix.immortalobsidian.item.tool;

import net.drasanix.immortalobsidian.entity.trackedboat.TrackedBoat;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Places a TrackedBoat where the player looks, facing the player's way.
 */
public class TrackedBoatItem extends Item {
    public TrackedBoatItem(Item.Properties properties) {
        // The stack size is forced to 1, whatever the given properties say.
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // ClipContext.Fluid.ANY lets the trace stop on a water surface, so the boat can be placed
        // on water.
        HitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);
        // Nothing is in reach, so the use passes and nothing is consumed.
        if (hit.m_6662_() == HitResult.Type.MISS) return InteractionResultHolder.m_19098_(stack);
        // Only the server spawns the boat. m_19092_ still reports success on the client, so the
        // hand swings there.
        if (!level.f_46443_) {
            TrackedBoat boat = new TrackedBoat(InitEntityTypes.TRACKED_BOAT.get(), level);
            boat.m_7678_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_, player.m_146908_(), 0.0F);
            level.m_7967_(boat);
            // Creative players keep the item.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
