// Stand-in for Minecraft's ServerPlayerGameMode (host API, not its real code): only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    // Breaks the block as the player: BreakEvent (a cancel keeps it), the tool's mineBlock, drops for the right tool.
    public boolean m_9280_(BlockPos pos) {
        return player.m_9236_().destroyBlockAsPlayer(player, pos);
    }

    // A right click on a block, as the game plays it: Forge's RightClickBlock first (a cancel ends the click with its result),
    // then the item's onItemUseFirst, the block's use (unless sneaking with an item) and the item's useOn.
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        UseOnContext context = new UseOnContext(player, hand, hit);
        InteractionResult result = stack.m_41720_().onItemUseFirst(stack, context);
        if (result != InteractionResult.PASS) return result;
        if (!player.m_6144_() || stack.m_41619_()) {
            BlockState state = level.m_8055_(pos);
            result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result != InteractionResult.PASS) return result;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(context);
    }

    // A right click in the air: nothing while the item cools down, else its use, whose stack goes back into the hand.
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        var holder = stack.m_41720_().m_7203_(level, player, hand);
        player.m_21008_(hand, holder.m_19095_());
        return holder.m_19089_();
    }
}
