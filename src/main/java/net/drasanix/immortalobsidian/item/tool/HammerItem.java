/*
 * Digging tool that also works out an area of blocks. getBlocksToBeDestroyed ray-traces what the
 * player looks at, ignoring fluids, and spreads a square in the plane of the face that was hit.
 */
package net.drasanix.immortalobsidian.item.tool;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.ClipContext;

/**
 * Pickaxe-like digger whose area break (EventsForgeMod) takes the square returned below.
 */
public class HammerItem extends DiggerItem {
    public HammerItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.f_144282_, properties);
    }

    /**
     * The (2 * range + 1)^2 square around initial, centre included, lying on the face the player
     * looks at.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos initial, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();
        // The axis of the hit face picks the plane. A top or bottom face (Y) spreads over x and z,
        // a Z face over x and y, and anything else over y and z.
        Direction.Axis axis = m_41435_(player.m_9236_(), player, ClipContext.Fluid.NONE).m_82434_().m_122434_();
        // range 1 gives offsets -1..1 in both loops, so 9 positions. range 0 gives only initial,
        // and a negative range gives an empty list.
        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                if (axis == Direction.Axis.Y) positions.add(initial.m_7918_(a, 0, b));
                else if (axis == Direction.Axis.Z) positions.add(initial.m_7918_(a, b, 0));
                else positions.add(initial.m_7918_(0, a, b));
            }
        }
        return positions;
    }
}
