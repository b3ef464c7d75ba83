package net.drasanix.immortalobsidian.block.portal;

import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.EmberdarkPortalShape;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Rubidian, the frame of the Emberdark portal. Using the obsidian and ruby igniter on a frame
 * block lights the portal when the block lies on the ring of a valid 5x5 frame with an empty
 * inside.
 */
public class EmberdarkPortalFrameBlock extends Block {

    public EmberdarkPortalFrameBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        if (!stack.m_150930_(InitItems.OBSIDIAN_AND_RUBY.get()))
            return InteractionResult.PASS;
        // The clicked block is on the ring, so the centre is two blocks away along x or z.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                if (Math.abs(x) != 2 && Math.abs(z) != 2)
                    continue;
                EmberdarkPortalShape shape = new EmberdarkPortalShape(pLevel, pPos.m_7918_(-x, 0, -z));
                if (shape.isValid(false)) {
                    if (!pLevel.f_46443_) {
                        shape.createPortalBlocks();
                        stack.m_41622_(1, pPlayer, (p) -> p.m_21190_(pHand));
                    }
                    return InteractionResult.m_19078_(pLevel.f_46443_);
                }
            }
        }
        return InteractionResult.PASS;
    }
}
