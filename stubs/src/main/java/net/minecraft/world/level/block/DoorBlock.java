// Stand-in for Minecraft's DoorBlock (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.VanillaShapes;
import net.minecraft.world.phys.BlockHitResult;

// Two halves; a click opens or closes both.
public class DoorBlock extends Block {
    public static final EnumProperty<VanillaShapes.DoorHingeSide> HINGE = EnumProperty.m_61587_("hinge", VanillaShapes.DoorHingeSide.class);

    /**
     * type is ignored; in Minecraft it sets the door's sounds and whether a hand may open it.
     */
    public DoorBlock(Properties properties, BlockSetType type) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER));
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any click toggles here; Minecraft's door does nothing for a type that can't be opened by
        // hand.
        boolean open = !state.m_61143_(VanillaShapes.OPEN);
        BlockPos other = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
        level.m_7731_(pos, state.m_61124_(VanillaShapes.OPEN, open), 10);
        BlockState o = level.m_8055_(other);
        if (o.m_60713_(this)) level.m_7731_(other, o.m_61124_(VanillaShapes.OPEN, open), 10);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // The halves stand and fall together.
    @Override
    public BlockState m_7417_(BlockState state, Direction d, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos from) {
        DoubleBlockHalf half = state.m_61143_(BlockStateProperties.f_61401_);
        if (d.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (d == Direction.UP)) {
            // Keeps its own state; Minecraft copies the other half's properties here.
            return neighbor.m_60713_(this) && neighbor.m_61143_(BlockStateProperties.f_61401_) != half ? state : Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61401_, BlockStateProperties.f_61374_, VanillaShapes.OPEN, HINGE, BlockStateProperties.f_61448_);
    }
}
