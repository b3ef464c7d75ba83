/*
 * Controller block of a multiblock machine. A right-click on an unassembled controller on the
 * server does one of three things through its MachineEntity: it assembles the machine, or it lets
 * the player place a FLUX_CORE into one missing spot, or it shows particle outlines around every
 * missing spot. Once assembled, the same click opens the block entity's menu. The ASSEMBLED
 * property records which mode applies. Removing an assembled controller asks the entity to release
 * its components before the superclass handling runs.
 */
package net.drasanix.immortalobsidian.block.base.machine;

import java.util.List;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class MachineBlock extends BaseEntityBlock {
    /**
     * Distinct from the property of the same name in MachineComponentBlock; states of this block
     * carry only this one, added in m_7926_.
     */
    protected static final BooleanProperty ASSEMBLED = BooleanProperty.m_61465_("assembled");


    protected MachineBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties.m_60955_());
        // The default state has ASSEMBLED false, so a newly placed controller starts unassembled.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ASSEMBLED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only an assembled controller has linked components, so disassembly runs just in that
        // case, and before the superclass call.
        if (pState.m_61143_(getAssembledProperty())) {
            if (pLevel.m_7702_(pPos) instanceof MachineEntity machine) {
                machine.machineDisassembly(pLevel, pPos);
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Both instance checks pass only on the server, so client calls go straight to the final
        // return.
        if (pPlayer instanceof ServerPlayer serverPlayer && pLevel instanceof ServerLevel serverLevel) {
            if (pState.m_61138_(ASSEMBLED) && !pState.m_61143_(ASSEMBLED)
                    && pLevel.m_7702_(pPos) instanceof MachineEntity machine) {
                if (machine.checkStructure(pLevel, pPos)) {
                    machine.machineAssembly(serverLevel, pPos);
                    // This branch is reached only when ASSEMBLED is false, so the argument is
                    // always true.
                    machine.setAssembled(!pState.m_61143_(ASSEMBLED));
                } else {
                    List<BlockPos> missingBlocks = machine.getMissingBlocks(serverLevel);
                    // Holding the FLUX_CORE item fills one gap per click; the held stack shrinks
                    // by one only when m_7500_ returns false.
                    if (pPlayer.m_21205_().m_150930_(InitBlocks.FLUX_CORE.get().m_5456_())) {
                        if (!pPlayer.m_7500_()) {
                            pPlayer.m_21205_().m_41774_(1);
                        }
                        // checkStructure just returned false for the same registry and level, so
                        // the list holds at least one position; which one comes first follows the
                        // registry's HashMap order.
                        BlockPos position = missingBlocks.get(0);
                        serverLevel.m_7731_(position, InitBlocks.FLUX_CORE.get().m_49966_(), 3);
                        serverLevel.m_5594_(null, pPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1 , 1);
                        missingBlocks.remove(0);
                        return InteractionResult.SUCCESS;
                    }
                    // Without the item, each missing position is outlined so the player can see
                    // where components belong.
                    for (BlockPos position : missingBlocks) {
                        spawnCubeParticles(serverLevel, position);
                    }
                }
            } else {
                // Reached when ASSEMBLED is already true, the state lacks the property, or no
                // MachineEntity is found; the block entity at pPos is cast to MenuProvider and its
                // screen opened at pPos.
                NetworkHooks.openScreen(serverPlayer, (MenuProvider) pLevel.m_7702_(pPos), pPos);
            }
        }

        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // No block entity is created here; the MachineEntity checks above match only when one
        // exists at the position.
        return null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(ASSEMBLED);
    }
    public BooleanProperty getAssembledProperty() {
        return ASSEMBLED;
    }

    public static void spawnCubeParticles(ServerLevel serverLevel, BlockPos position) {

        // Particles are sent from the server; on a client level the method does nothing.
        if (serverLevel.m_5776_()) {
            return;
        }

        // The block's integer coordinates are the cube's minimum corner; each edge below runs one
        // unit from it along an axis, sampled every 0.2.
        double x = position.m_123341_();
        double y = position.m_123342_();
        double z = position.m_123343_();

        // Define the spacing between particles along the edges
        double spacing = 0.2;

        // Loop through each edge of the cube and spawn particles
        for (double i = 0; i <= 1; i += spacing) {
            // Edges of the face at z
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + i, y, z, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + i, y + 1, z, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + i, z, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + 1, y + i, z, 1, 0, 0, 0, 0);

            // Edges of the face at z + 1
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + i, y, z + 1, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + i, y + 1, z + 1, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + i, z + 1, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + 1, y + i, z + 1, 1, 0, 0, 0, 0);

            // Edges running along the z axis
            serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z + i, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + 1, y, z + i, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + 1, z + i, 1, 0, 0, 0, 0);
            serverLevel.m_8767_(ParticleTypes.f_123810_, x + 1, y + 1, z + i, 1, 0, 0, 0, 0);
        }
    }
}
