// Stand-in for Minecraft's BlockPlaceContext (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_ = true;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        super(level, player, hand, stack, hitResult);
        this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        // the clicked block itself is placed into when it says this placement may replace it
        BlockState clicked = level.m_8055_(hitResult.m_82425_());
        this.f_43628_ = clicked.m_60629_(this);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    @Override
    public BlockPos m_8083_() {
        return f_43628_ ? super.m_8083_() : relativePos;
    }

    // canPlace: into the clicked block, or into its neighbour when that one may be replaced.
    public boolean m_7059_() {
        BlockState state = m_43725_().m_8055_(m_8083_());
        return f_43628_ || state.m_60629_(this);
    }
}
