/*
 * Component block of a multiblock machine, linked to a MachineEntity controller through its
 * MachineComponentEntity. While ASSEMBLED is true it renders invisibly, a right-click opens the
 * linked controller's screen, and removing it disassembles the whole machine. Its ticking entity
 * picks up the capability and side settings the controller registered for this position.
 */
package net.drasanix.immortalobsidian.block.base.machine;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class MachineComponentBlock extends BaseEntityBlock {

    protected static final BooleanProperty ASSEMBLED = BooleanProperty.m_61465_("assembled");

    public MachineComponentBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ASSEMBLED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // Assembled components draw nothing; unassembled ones draw their normal model.
        return pState.m_61143_(ASSEMBLED) ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        //opens the controller's screen when right-clicked
        if (pLevel.m_7702_(pPos) instanceof MachineComponentEntity component) {
            // Without a linked controller the click falls back to the superclass behaviour.
            if (component.getController() != null) {
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    // The screen belongs to the controller and is opened at its position, only for
                    // a server-side player.
                    NetworkHooks.openScreen(serverPlayer, component.getController(), component.getController().m_58899_());
                }
                return InteractionResult.m_19078_(pLevel.f_46443_);
            }
        }

        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        if (pLevel.m_7702_(pPos) instanceof MachineComponentEntity component) {
            // Breaking any linked component takes the whole machine apart: every registered
            // component is reset to unassembled and the controller's own flag is cleared.
            if (component.getController() != null) {
                component.getController().machineDisassembly(pLevel, component.getController().m_58899_());
                component.getController().setAssembled(false);
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    /**
     * A null controller changes nothing. Otherwise the block entity at pPos in the controller's
     * level must be a MachineComponentEntity or the cast throws.
     */
    public void setController(BlockPos pPos, MachineEntity controller) {
        if (controller != null) {
            MachineComponentEntity component = (MachineComponentEntity) controller.m_58904_().m_7702_(pPos);
            component.setController(controller);
        }
    }


    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MachineComponentEntity(pPos, pState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(ASSEMBLED);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A ticker is supplied only when the requested type matches MACHINE_COMPONENT, as checked
        // by m_152132_; each tick runs MachineComponentEntity.tick.
        return m_152132_(pBlockEntityType, InitBlockEntities.MACHINE_COMPONENT.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> MachineComponentEntity.tick(tickLevel, tickPos, tickState, tickEntity));
    }

    public BooleanProperty getAssembledProperty() {
        return ASSEMBLED;
    }
}
