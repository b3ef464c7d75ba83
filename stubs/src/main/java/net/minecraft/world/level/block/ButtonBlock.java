// Stand-in for Minecraft's ButtonBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.VanillaShapes;
import net.minecraft.world.phys.BlockHitResult;

// A click powers it for ticksToStayPressed ticks.
public class ButtonBlock extends Block {
    public static final EnumProperty<VanillaShapes.AttachFace> FACE = EnumProperty.m_61587_("face", VanillaShapes.AttachFace.class);
    private final int ticksToStayPressed;

    /**
     * arrowsCanPress and type are ignored here; Minecraft's button uses them for presses by arrows
     * and for its click sounds.
     */
    public ButtonBlock(Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        this.ticksToStayPressed = ticksToStayPressed;
        m_49959_(m_49966_().m_61124_(FACE, VanillaShapes.AttachFace.WALL));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(BlockStateProperties.f_61448_)) return InteractionResult.CONSUME;
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, true), 3);
        level.m_186460_(pos, this, ticksToStayPressed);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Releases at once and with no sound; Minecraft's button stays down while an arrow touches
        // it if arrows can press it.
        if (state.m_61143_(BlockStateProperties.f_61448_)) level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, false), 3);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACE, BlockStateProperties.f_61374_, BlockStateProperties.f_61448_);
    }
}
