// Stand-in for Minecraft's FenceGateBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.VanillaShapes;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.BlockHitResult;

public class FenceGateBlock extends Block {
    public static final BooleanProperty IN_WALL = BooleanProperty.m_61465_("in_wall");

    public FenceGateBlock(Properties properties, WoodType type) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only flips OPEN; when opening, Minecraft's gate also turns away from the player and
        // plays a sound.
        level.m_7731_(pos, state.m_61124_(VanillaShapes.OPEN, !state.m_61143_(VanillaShapes.OPEN)), 10);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, VanillaShapes.OPEN, BlockStateProperties.f_61448_, IN_WALL);
    }
}
