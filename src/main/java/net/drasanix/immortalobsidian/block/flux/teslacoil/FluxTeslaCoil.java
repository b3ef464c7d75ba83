/*
 * Defines a two-block-tall coil whose state carries a lower or upper half: the player places the
 * lower half, and the upper half is then written directly above it. On neighbour updates each half
 * checks for its partner and is removed when the partner is gone, so losing either half removes
 * both. Only the lower half gets a FluxTeslaCoilEntity and a ticker, so the energy logic runs once
 * per coil. The outline shape is chosen from the half property.
 */
package net.drasanix.immortalobsidian.block.flux.teslacoil;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class FluxTeslaCoil extends BaseEntityBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    /**
     * Boxes are given in sixteenths of a block. The lower half is a 12x12 base, 8 high, with a
     * 6-wide coil from y 8 to 16. The upper half continues the coil from y 0 to 9 under a
     * full-width cap from y 9 to 13.
     */
    private static final VoxelShape BASE = Block.m_49796_(2, 0, 2, 14, 8, 14);
    private static final VoxelShape B_COIL = Block.m_49796_(5, 8, 5, 11, 16, 11);
    private static final VoxelShape T_COIL = Block.m_49796_(5, 0, 5, 11, 9, 11);
    private static final VoxelShape Z_TOP = Block.m_49796_(0, 9, 0, 16, 13, 16);
    /**
     * Each half's shape merges its two boxes, and m_5940_ picks one of the two merged shapes by
     * half.
     */
    protected static final VoxelShape TOP_AABB = Shapes.m_83110_(T_COIL, Z_TOP);
    protected static final VoxelShape BOTTOM_AABB = Shapes.m_83110_(BASE, B_COIL);

    public FluxTeslaCoil(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state is LOWER, so a freshly placed block is the lower half until m_6402_
        // adds the upper one.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER));
    }


    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * HALF has only two values, so any state that is not UPPER gets the base shape.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        if (pState.m_61143_(HALF) == DoubleBlockHalf.UPPER)
            return TOP_AABB;
        else
            return BOTTOM_AABB;
    }

    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        DoubleBlockHalf doublehalf = pState.m_61143_(HALF);
        // The comparison selects the single vertical neighbour that should be the partner. For
        // LOWER, true == (facing is UP) holds only when facing UP. For UPPER, false == (facing is
        // UP) holds only when facing DOWN.
        if (pFacing.m_122434_() == Direction.Axis.Y && doublehalf == DoubleBlockHalf.LOWER == (pFacing == Direction.UP)) {
            // The half survives only if that neighbour is this same block with the opposite half.
            // Otherwise it is replaced by Blocks.f_50016_'s default state, which then triggers the
            // same check in the partner.
            return pFacingState.m_60713_(this) && pFacingState.m_61143_(HALF) != doublehalf ? pState : Blocks.f_50016_.m_49966_();
        } else {
            // For the other directions, a lower half is also removed when the block below changes
            // and m_7898_ no longer accepts its position. All remaining cases defer to the
            // superclass.
            return doublehalf == DoubleBlockHalf.LOWER && pFacing == Direction.DOWN && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
        }
    }

    /**
     * This path runs only when the level flag f_46443_ is false and m_7500_ holds for the player.
     * In that case, breaking the upper half replaces the lower half directly, with flags 35, and
     * raises level event 2001 at the lower position.
     */
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        if (!pLevel.f_46443_ && pPlayer.m_7500_()) {
            DoubleBlockHalf doublehalf = pState.m_61143_(HALF);
            if (doublehalf == DoubleBlockHalf.UPPER) {
                BlockPos blockpos = pPos.m_7495_();
                BlockState blockstate = pLevel.m_8055_(blockpos);
                if (blockstate.m_60713_(pState.m_60734_()) && blockstate.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                    // The replacement state for the lower half depends on its fluid state: it
                    // becomes Blocks.f_49990_ or Blocks.f_50016_.
                    BlockState blockstate1 = blockstate.m_60819_().m_192917_(Fluids.f_76193_) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
                    pLevel.m_7731_(blockpos, blockstate1, 35);
                    pLevel.m_5898_(pPlayer, 2001, blockpos, Block.m_49956_(blockstate));
                }
            }
        }
        // The superclass break handling runs on every call, including the path that replaced the
        // lower half.
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Level level = pContext.m_43725_();
        // Placement is refused (null) unless the upper half will fit. For example, if m_151558_
        // returns 320, y must be below 319, so 318 is the highest allowed y. The block above must
        // also accept replacement in this placement context.
        return blockpos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(blockpos.m_7494_()).m_60629_(pContext) ? super.m_5573_(pContext) : null;
    }

    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {
        // This write completes the pair, with flags 3. It depends on m_5573_ having already
        // checked the position above.
        pLevel.m_7731_(pPos.m_7494_(), pState.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockPos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockPos);
        // A lower half needs the block below to pass m_60783_ on its upward face, while an upper
        // half needs this same block directly below it.
        return pState.m_61143_(HALF) == DoubleBlockHalf.LOWER ? blockstate.m_60783_(pLevel, blockPos, Direction.UP) : blockstate.m_60713_(this);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // HALF must be registered here, or the default state set in the constructor and every HALF
        // lookup would fail.
        pBuilder.m_61104_(HALF);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // The upper half has no block entity, so level lookups at the upper position never find a
        // coil entity.
        if (blockState.m_61143_(HALF)== DoubleBlockHalf.LOWER) {
            return new FluxTeslaCoilEntity(blockPos, blockState);
        }
        return null;
    }


    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            // A ticker is returned only when the type matches the registered coil type. The lambda
            // casts the entity and forwards to the static tick.
            return m_152132_(blockEntityType, InitBlockEntities.FLUX_TESLA_COIL.get(), (p1, p2, p3, p4) -> FluxTeslaCoilEntity.tick(p1, p2, p3, (FluxTeslaCoilEntity) p4));
        }
        return null;
    }
}
