/*
 * Leaves block that keeps an integer f_54418_ from 1 to 7, set to one more than the smallest value
 * among its six neighbours, where blocks in tag f_13106_ count as 0 and blocks without the
 * property count as 7. A neighbour change only schedules a one-tick update in m_7417_, and that
 * tick (m_213897_) recomputes the value through m_54435_ and writes it back. Random ticks remove
 * the block when the value is 7 and f_54419_ is false. f_221367_ marks the block as holding fluid
 * f_76193_.
 */
package net.drasanix.immortalobsidian.block.emberpetal_forest;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DarkSakuraLeavesBlock extends LeavesBlock {

    public DarkSakuraLeavesBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state starts at the cap of 7 with both flags false, so an unplaced state
        // counts as far from any tagged block until m_54435_ runs.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(f_221367_, false));
    }

    public VoxelShape m_7947_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return Shapes.m_83040_();
    }

    public boolean m_6724_(BlockState pState) {
        // This is the same test as m_221385_: it is true only at value 7 with f_54419_ false.
        return pState.m_61143_(f_54418_) == 7 && !pState.m_61143_(f_54419_);
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (this.m_221385_(pState)) {
            // m_49950_ runs while the block is still at the position, and only after that does
            // m_7471_ clear the position.
            m_49950_(pState, pLevel, pPos);
            pLevel.m_7471_(pPos, false);
        }
    }

    /**
     * Holds only when f_54418_ is 7, the farthest distance from a log, and f_54419_ is false.
     */
    protected boolean m_221385_(BlockState pState) {
        return !pState.m_61143_(f_54419_) && pState.m_61143_(f_54418_) == 7;
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The tick scheduled by m_7417_ lands here and stores the recomputed value with flag 3.
        pLevel.m_7731_(pPos, m_54435_(pState, pLevel, pPos), 3);
    }

    /**
     * Light passing through this block is reduced by one level.
     */
    public int m_7753_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1;
    }

    /**
     * Update the provided state given the provided neighbor facing and neighbor state, returning a new state.
     * For example, fences make their connections to the passed in state if possible, and wet concrete powder immediately
     * returns its solidified counterpart.
     * Note that this method should ideally consider only the specific face passed in.
     */
    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (pState.m_61143_(f_221367_)) {
            // When f_221367_ is set, a tick for fluid f_76193_ is scheduled using that fluid's own
            // delay.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        // i is the value this face alone would give. The tick is skipped only when i is 1 and the
        // block already holds 1, because nothing can go lower. Example: a neighbour at 3 gives i =
        // 4, so a tick is scheduled even if the block holds 4, and m_54435_ then checks all six
        // faces.
        int i = m_54463_(pFacingState) + 1;
        if (i != 1 || pState.m_61143_(f_54418_) != i) {
            pLevel.m_186460_(pCurrentPos, this, 1);
        }

        // The state is returned unchanged, and the new value only arrives one tick later.
        return pState;
    }

    private static BlockState m_54435_(BlockState pState, LevelAccessor pLevel, BlockPos pPos) {
        // The value starts at the cap of 7 and takes the minimum of each neighbour's value plus
        // one. Example: neighbours at 7, 3 and a tagged block give min(7, 8, 4, 1) = 1, and the
        // loop stops there because nothing lower is possible.
        int i = 7;

        BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
        for (Direction direction : Direction.values()) {
            blockpos$mutableblockpos.m_122159_(pPos, direction);
            i = Math.min(i, m_54463_(pLevel.m_8055_(blockpos$mutableblockpos)) + 1);
            if (i == 1) {
                break;
            }
        }

        return pState.m_61124_(f_54418_, Integer.valueOf(i));
    }

    private static int m_54463_(BlockState pNeighbor) {
        // Blocks without a value count as 7, giving 8, so they never lower the cap.
        return m_277200_(pNeighbor).orElse(7);
    }

    public static OptionalInt m_277200_(BlockState pState) {
        // Blocks in tag f_13106_ count as 0, so one adjacent to this block sets it to 1.
        if (pState.m_204336_(BlockTags.f_13106_)) {
            return OptionalInt.of(0);
        } else {
            // Any other block carrying f_54418_ passes on its own value, which lets values spread
            // along chains of such blocks.
            return pState.m_61138_(f_54418_) ? OptionalInt.of(pState.m_61143_(f_54418_)) : OptionalInt.empty();
        }
    }

    /**
     * Return the fluid state which will be placed in the world, used for waterlogged tiles.
     */
    @Override
    public FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(f_221367_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54418_, f_54419_, f_221367_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // Placed blocks get f_54419_ true, which makes m_221385_ false so random ticks never
        // remove them. f_221367_ follows whether the fluid at the spot is f_76193_.
        BlockState blockstate = this.m_49966_().m_61124_(f_54419_, true).m_61124_(f_221367_, fluidstate.m_76152_() == Fluids.f_76193_);
        return m_54435_(blockstate, pContext.m_43725_(), pContext.m_8083_());
    }

    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return false;
    }

    @Override
    public void m_214162_(BlockState blockState, Level level, BlockPos blockPos, RandomSource randomSource) {
        super.m_214162_(blockState, level, blockPos, randomSource);
        // Only one display tick in ten goes on to try a particle below the block.
        if (randomSource.m_188503_(10) == 0) {
            BlockPos blockpos = blockPos.m_7495_();
            BlockState blockstate = level.m_8055_(blockpos);
            // Particle f_276452_ appears only when m_49918_ rejects the upward face of the lower
            // block's shape.
            if (!m_49918_(blockstate.m_60812_(level, blockpos), Direction.UP)) {
                ParticleUtils.m_272037_(level, blockPos, randomSource, ParticleTypes.f_276452_);
            }
        }
    }
}
