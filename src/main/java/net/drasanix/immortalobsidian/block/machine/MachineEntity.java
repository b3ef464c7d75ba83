/*
 * Base block entity for a multiblock machine controller that holds flux and keeps its own copy of
 * a component layout, turned to match its facing and placed around its position. The constructor
 * copies the template layout, rotates its side lists and then its positions, so the layout's keys
 * become world positions. checkStructure and getMissingBlocks test those positions for
 * MachineComponentBlock. machineAssembly links each component entity to this controller and writes
 * ASSEMBLED true; machineDisassembly writes false and clears the link. addFluxInfo reports stored
 * against maximum flux.
 */
package net.drasanix.immortalobsidian.block.machine;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.util.DebugUtil;
import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntityAnimatable;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxInfoProvider;
import net.drasanix.immortalobsidian.util.UnitConversionUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class MachineEntity extends FluxBlockEntityAnimatable implements IFluxInfoProvider {
    /**
     * After construction the keys are world positions, and each value maps a capability to the
     * sides on which the component at that position exposes it.
     */
    public MachineMapComponentBlock MACHINE;

    public MachineEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int cap, int maxTransfer, MachineMapComponentBlock mapComponentBlock) {
        super(type, pos, state, cap, maxTransfer);
        // Copying keeps the rotations below from changing the template passed in.
        MACHINE = new MachineMapComponentBlock(mapComponentBlock);
        MACHINE.rotateDirections(state.m_61143_(BlockStateProperties.f_61374_));
        // Turns local offsets into world positions around pos, so the keys can then be looked up
        // in the level directly.
        MACHINE.rotatePositions(pos, state.m_61143_(BlockStateProperties.f_61374_));
    }

    public void machineAssembly(Level level, BlockPos blockEntityPos) {
        for(BlockPos blockPos : MACHINE.getKey()){
            // The second test checks that a MachineEntity really sits at blockEntityPos before
            // linking anything; positions holding anything other than a MachineComponentEntity are
            // skipped without notice.
            if(level.m_7702_(blockPos) instanceof MachineComponentEntity blockEntity && level.m_7702_(blockEntityPos) instanceof MachineEntity blockEntity1){
                level.m_7731_(blockPos, level.m_8055_(blockPos).m_61124_(MachineComponentBlock.ASSEMBLED, true),3);
                blockEntity.setController(blockEntity1);
                // Passes the map stored in MACHINE for this position, with no copy made here.
                blockEntity.setCapability(MACHINE.getValue(blockPos));
                blockEntity.m_6596_();
                level.m_7260_(blockPos, blockEntity.m_58900_(), blockEntity.m_58900_(),3);
            }
        }
        DebugUtil.print("machine assembly");
    }
    public void machineDisassembly(Level level, BlockPos blockEntityPos){
        for(BlockPos blockPos : MACHINE.getKey()){
            // Unlike assembly, this tests the block type instead of the controller and only clears
            // the link; the capability map set during assembly is not reset here.
            if(level.m_7702_(blockPos) instanceof MachineComponentEntity blockEntity && level.m_8055_(blockPos).m_60734_() instanceof MachineComponentBlock){
                level.m_7731_(blockPos, level.m_8055_(blockPos).m_61124_(MachineComponentBlock.ASSEMBLED, false),3);
                blockEntity.setController(null);
            }
        }
        DebugUtil.print("machine disassembly");
    }
    public boolean checkStructure(Level level, BlockPos corePos) {
            for (BlockPos pos: MACHINE.getKey()) {
                // Returns false at the first position without a MachineComponentBlock; only the
                // block type is tested, not ASSEMBLED or which controller owns the component.
                if(!(level.m_8055_(pos).m_60734_() instanceof MachineComponentBlock)){
                    return false;
                }
            }
        DebugUtil.print("check machine structure");
        return true;
    }
    /**
     * Uses the same test as checkStructure but collects every failing position, so an empty list
     * means the structure is complete.
     */
    public List<BlockPos> getMissingBlocks(Level level) {
        List<BlockPos> missingBlocks = new ArrayList<>();
        for (BlockPos pos: MACHINE.getKey()) {
            DebugUtil.print(pos.toString());
            BlockState state = level.m_8055_(pos);
            if(!(state.m_60734_() instanceof MachineComponentBlock)){
                missingBlocks.add(pos);
            }
        }
        DebugUtil.print("machine miss blocks");
        return missingBlocks;
    }
    @Override
    public boolean addFluxInfo(Player playerEntity, List<Component> list) {
        // The section-sign colour codes come before the formatted stored and maximum flux.
        list.add(Component.m_237113_("§5Flux: §f§7" + UnitConversionUtil.formatFlux(FluxHelper.getFluxStored(this), FluxHelper.getMaxFluxStored(this))));
        return true;
    }

}
