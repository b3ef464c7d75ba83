/*
 * A waterloggable bush that stacks one to four tubers in a single block. Using the block's own
 * item on an existing one raises TUBERS, and the shape grows with the count. It can stay only
 * above a block that passes the UP-side support test. When a neighbour update finds it can no
 * longer stay, it is replaced by the default state of Blocks.f_50016_; while it stays and is
 * waterlogged, a water tick is scheduled.
 */
package net.drasanix.immortalobsidian.block.emberdark;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TubeWormsBlock extends BushBlock implements SimpleWaterloggedBlock {
    public static final IntegerProperty TUBERS = IntegerProperty.m_61631_("tubers", 1, 4);
    /**
     * Equals the upper bound of TUBERS, though the code below uses the literal 4.
     */
    public static final int MAX_TUBERS = 4;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Shapes widen with the tuber count, from a 4x6x4 box for one tuber to a 12x7x12 box for four.
     */
    protected static final VoxelShape ONE_AABB = Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 6.0D, 10.0D);
    protected static final VoxelShape TWO_AABB = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 6.0D, 13.0D);
    protected static final VoxelShape THREE_AABB = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 6.0D, 14.0D);
    protected static final VoxelShape FOUR_AABB = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 7.0D, 14.0D);

    public TubeWormsBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state is one tuber, not waterlogged.
        m_49959_(this.f_49792_.m_61090_().m_61124_(TUBERS, 1).m_61124_(WATERLOGGED, false));
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // If this block is already at the target position, the count rises by one, capped at 4: 3
        // becomes 4, and 4 stays 4.
        BlockState existingState = pContext.m_43725_().m_8055_(pContext.m_8083_());
        if (existingState.m_60713_(this)) {
            return existingState.m_61124_(TUBERS, Math.min(4, existingState.m_61143_(TubeWormsBlock.TUBERS) + 1));
        }
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        boolean isWater = fluidState.m_76152_() == Fluids.f_76193_;
        // WATERLOGGED is set only when the fluid at the position is water, on top of the
        // superclass placement state.
        return super.m_5573_(pContext).m_61124_(WATERLOGGED, isWater);
    }

    public boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Support is accepted when the first UP-side shape test fails or the state passes the
        // second UP-side check.
        return !pState.m_60812_(pLevel, pPos).m_83263_(Direction.UP).m_83281_()
                || pState.m_60783_(pLevel, pPos, Direction.UP);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos belowPos = pPos.m_7495_();
        // Only the block directly below is tested.
        return m_6266_(pLevel.m_8055_(belowPos), pLevel, belowPos);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel,
                              BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (!pState.m_60710_(pLevel, pCurrentPos)) {
            return Blocks.f_50016_.m_49966_();
        } else {
            if (pState.m_61143_(WATERLOGGED)) {
                // Scheduled only while waterlogged, with water's own tick delay, after survival is
                // confirmed.
                pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
            }
            return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
        }
    }

    @Override
    public boolean m_6864_(BlockState pState, BlockPlaceContext pUseContext) {
        // Because && binds tighter than ||, this is true when m_7078_ is false, the held item is
        // this block's item and TUBERS is below 4, or else whatever the superclass decides; at 4
        // tubers only the superclass can allow it.
        return !pUseContext.m_7078_() && pUseContext.m_43722_().m_150930_(this.m_5456_())
                && pState.m_61143_(TUBERS) < 4 || super.m_6864_(pState, pUseContext);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // TUBERS ranges from 1 to 4, so default covers only the value 1.
        return switch (pState.m_61143_(TUBERS)) {
            case 2 -> TWO_AABB;
            case 3 -> THREE_AABB;
            case 4 -> FOUR_AABB;
            default -> ONE_AABB;
        };
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // A waterlogged state reports water from m_76068_(false); otherwise the superclass fluid
        // applies.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, because the constructor sets both.
        pBuilder.m_61104_(TUBERS, WATERLOGGED);
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        // Returns false for every path type.
        return false;
    }
}
