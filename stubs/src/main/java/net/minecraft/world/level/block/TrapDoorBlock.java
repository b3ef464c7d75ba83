// Stand-in for Minecraft's TrapDoorBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.VanillaShapes;
import net.minecraft.world.phys.BlockHitResult;

public class TrapDoorBlock extends Block implements SimpleWaterloggedBlock {
    public TrapDoorBlock(Properties properties, BlockSetType type) {
        super(properties);
        m_49959_(m_49966_().m_61124_(VanillaShapes.HALF, VanillaShapes.Half.BOTTOM));
    }

    /**
     * Every use toggles open here, whatever the set type; Minecraft first passes when the type
     * can't be opened by hand, then also plays a sound and game event.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        level.m_7731_(pos, state.m_61124_(VanillaShapes.OPEN, !state.m_61143_(VanillaShapes.OPEN)), 2);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, VanillaShapes.OPEN, VanillaShapes.HALF, BlockStateProperties.f_61448_, BlockStateProperties.f_61362_);
    }
}
