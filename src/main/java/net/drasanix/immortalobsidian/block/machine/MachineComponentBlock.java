/*
 * Part block of a multiblock machine, carrying an ASSEMBLED flag and a MachineComponentEntity that
 * remembers its controller. Once assembled it is hidden, and right-clicking it opens the
 * controller's menu. Replacing it with a different block makes the linked controller unassemble
 * and take the machine apart. Its entity ticks through the MACHINE_COMPONENT ticker so it can pick
 * up its capabilities from the controller.
 */
package net.drasanix.immortalobsidian.block.machine;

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
        super(pProperties.m_60955_());
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ASSEMBLED, false));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Hidden while assembled; unassembled, it renders its normal model.
        return state.m_61143_(ASSEMBLED) ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }


    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand pHand, BlockHitResult pHit) {
        if (level.m_7702_(pos) instanceof MachineComponentEntity component) {
            // Both a controller and an assembled state are needed; otherwise the click goes to the
            // default block handling.
            if (component.getController() != null && state.m_61143_(ASSEMBLED)) {
                if (player instanceof ServerPlayer serverPlayer) {
                    // The controller is the menu provider and its position is sent with the
                    // opening, so the menu belongs to the controller, not to this part.
                    NetworkHooks.openScreen(serverPlayer, component.getController(), component.getController().m_58899_());
                }
                // Sided result from the level's client flag, returned on both sides once the
                // controller takes the click.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }
        return super.m_6227_(state, level, pos, player, pHand, pHit);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Removing any linked component disassembles the whole machine. This happens whether or
        // not this block's own state is assembled; a change of its own state is no removal.
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof MachineComponentEntity component) {
            if (component.getController() != null){
                // The controller is marked unassembled first and then disassembled at its own
                // position, not at this part's.
                component.getController().setAssembled(false);
                component.getController().machineDisassembly(level, component.getController().m_58899_());
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each part gets its own MachineComponentEntity, which is what right-click, removal and
        // the ticker all look for.
        return new MachineComponentEntity(pPos, pState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ASSEMBLED);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned only for the MACHINE_COMPONENT type and has no side check, so
        // tick runs on any level that asks for a ticker.
        return m_152132_(type, InitBlockEntities.MACHINE_COMPONENT.get(), (pLevel, pPos, pState, pBlockEntity) -> pBlockEntity.tick(pLevel, pPos, pState));
    }
}
