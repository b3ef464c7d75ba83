/*
 * Controller block for a multiblock machine, holding a horizontal FACING and an ASSEMBLED flag
 * that starts false. Right-click on the server goes to the MachineEntity at its position. An
 * assembled controller opens that entity's menu. An unassembled one asks the entity to check its
 * structure and assemble. Failing that, the player can fill the first missing position with a
 * machine-frame block held in the main hand, or every missing position is outlined with particles.
 * Removing an assembled controller tells its entity to disassemble the machine.
 */
package net.drasanix.immortalobsidian.block.machine;

import java.util.List;

import net.drasanix.immortalobsidian.block.flux.BaseFluxEntityBlock;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MachineBlock extends BaseFluxEntityBlock {

    protected static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * ASSEMBLED is false in the default state; right-click treats a state that lacks this property
     * as assembled.
     */
    protected static final BooleanProperty ASSEMBLED = BooleanProperty.m_61465_("assembled");

    protected MachineBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties.m_60955_());
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(ASSEMBLED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // Animated entity shape: the block draws no static model and its look is left to its block
        // entity's renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }



    // disassemble on broke
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pPos, BlockState newState, boolean pIsMoving){
        // The flag is read through getAssembledProperty(), and disassembly runs before the super
        // call. An unassembled controller, or a position without a MachineEntity, just falls
        // through.
        if (state.m_61143_(this.getAssembledProperty()) && level.m_7702_(pPos) instanceof MachineEntity machine) {
            machine.machineDisassembly(level, pPos);
        }
        super.m_6810_(state, level, pPos, newState, pIsMoving);
    }

    // on right click
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a server player on a server level acts; the client, and a position without a
        // MachineEntity, fall through to the sided result at the end.
        if (player instanceof ServerPlayer serverPlayer && level instanceof ServerLevel serverLevel) {
            if (level.m_7702_(pos) instanceof MachineEntity machine) {
                // A state without ASSEMBLED counts as assembled, so such a block always opens the
                // menu and never reaches the assembly path.
                if (!state.m_61138_(ASSEMBLED) || state.m_61143_(ASSEMBLED)) {
                    NetworkHooks.openScreen(serverPlayer, machine, pos);
                    return InteractionResult.SUCCESS;
                }
                else {
                    if (machine.checkStructure(level, pos)) {
                        machine.machineAssembly(serverLevel, pos);
                        // ASSEMBLED is false on this branch, so the negation always passes true.
                        machine.setAssembled(!state.m_61143_(ASSEMBLED));
                    } else {
                        // Only the first missing position can be filled by hand, so at most one
                        // frame block is placed per click.
                        List<BlockPos> missingBlocks = machine.getMissingBlocks(serverLevel);
                        BlockPos missingBlock = missingBlocks.get(0);

                        // The first missing position is filled only if the block there is
                        // pathfindable for AIR; otherwise control falls to the particle outline.
                        if (level.m_8055_(missingBlock).m_60647_(level, missingBlock, PathComputationType.AIR)){
                            if (player.m_21205_().m_41720_() instanceof BlockItem blockItem) {
                                // The held block must carry the MACHINE_FRAME tag; creative
                                // players keep the item and others lose one from the stack.
                                if (blockItem.m_40614_().m_49966_().m_204336_(TagsMod.Blocks.MACHINE_FRAME)) {
                                    if (!player.m_7500_()) player.m_21205_().m_41774_(1);

                                    // Flag 3 sets the block with neighbour updates and a client
                                    // sync; the sound plays at the controller, not at the placed
                                    // block.
                                    serverLevel.m_7731_(missingBlock, blockItem.m_40614_().m_49966_(), 3);
                                    serverLevel.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    missingBlocks.remove(0);
                                    return InteractionResult.SUCCESS;
                                }
                            }
                        }
                        // Reached when the hand cannot fill the first gap; every missing position,
                        // the first included, gets an outline.
                        missingBlocks.forEach(cords -> spawnCubeParticles(serverLevel, cords));
                    }
                }

            }
        }
        // Sided result: SUCCESS on the client and CONSUME on the server, including after an
        // assembly or a particle outline.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // No block entity is made here, so right-click and removal do nothing unless a
        // MachineEntity already sits at the position.
        return null;
    }

    // createBlockStateDefinition
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before either can be set on a state.
        builder.m_61104_(ASSEMBLED, FACING);
    }


    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces the placer, opposite to their horizontal looking direction: a player looking north
        // places a south-facing controller.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Only FACING turns; ASSEMBLED is kept as it was.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into the rotation that maps the current FACING, and that rotation
        // is applied to the state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public BooleanProperty getAssembledProperty() {
        return ASSEMBLED;
    }


    /**
     * Static so any caller holding a ServerLevel can outline a position; it returns at once on a
     * client-side level.
     */
    public static void spawnCubeParticles(ServerLevel level, BlockPos pos) {
        if (level.m_5776_()) {
            return;
        }

        // Block corner coordinates, so the outline spans one block: position (4, 64, -2) gives x 4
        // to 5, y 64 to 65 and z -2 to -1.
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        double step = 0.2;

        // trace the 12 edges of the block
        for (double i = 0; i <= 1.0; i += step) {
            level.m_8767_(ParticleTypes.f_123810_,x + i, y, z, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_, x + i, y + 1.0, z,1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x, y + i, z, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x + 1.0, y + i, z, 1, 0, 0, 0, 0);

            level.m_8767_(ParticleTypes.f_123810_,x + i, y, z + 1.0, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x + i, y + 1.0, z + 1.0, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x, y + i, z + 1.0, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x + 1.0, y + i, z + 1.0, 1, 0, 0, 0, 0);

            level.m_8767_(ParticleTypes.f_123810_,x, y, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x + 1.0, y, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x, y + 1.0, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(ParticleTypes.f_123810_,x + 1.0, y + 1.0, z + i, 1, 0, 0, 0, 0);
        }
    }
}
