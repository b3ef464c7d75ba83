/*
 * Abstract controller block entity for a multiblock machine. It keeps a MachineBlockRegistry of
 * component positions, each with the capabilities and sides a component there should expose; the
 * constructor registers one such position. checkStructure and getMissingBlocks test those
 * positions for MachineComponentBlocks. machineAssembly and machineDisassembly set or clear
 * ASSEMBLED on the components found and link them to the controller.
 */
package net.drasanix.immortalobsidian.block.base.machine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntityAnimatable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public abstract class MachineEntity extends FluxBlockEntityAnimatable {
    /**
     * Filled in the constructor and not saved by the code here, so each new entity rebuilds the
     * same layout.
     */
    protected final MachineBlockRegistry blockRegistry = new MachineBlockRegistry();

    public MachineEntity(BlockEntityType<?> type,BlockPos pos, BlockState state, int extraslots, int maxextract) {
        super(type, pos, state, extraslots, maxextract);

        Direction[] directionListItem = {Direction.UP};
        Direction[] directionListEnergy = {Direction.EAST};

        // The arrays pair by index, ENERGY with EAST and ITEM_HANDLER with UP, so the component at
        // pos.m_7494_() exposes energy on its east side and items on its upper side.
        this.registerBlock(
                pos.m_7494_(),
                new Capability[]{
                        ForgeCapabilities.ENERGY,
                        ForgeCapabilities.ITEM_HANDLER
                },
                new List[] {
                        List.of(directionListEnergy),
                        List.of(directionListItem)
                }
        );
    }

    public void machineAssembly(Level level, BlockPos pPos) {
        for (BlockPos blocks : this.getBlockRegistry().getRegisteredBlocks().keySet()) {
            if (level.m_8055_(blocks).m_60734_() instanceof MachineComponentBlock component) {
                // The controller is looked up at pPos for each position; if it isn't a
                // MachineEntity, no component is changed.
                if (level.m_7702_(pPos) instanceof MachineEntity controller) {

                    // Set assembled state
                    level.m_7731_(
                            blocks,
                            level.m_8055_(blocks).m_61124_(component.getAssembledProperty(), true),
                            3
                    );

                    // Set Controller
                    component.setController(blocks, controller);
                }
            }
        }
    }

    public void machineDisassembly(Level level, BlockPos pPos) {
        for (BlockPos blocks : this.getBlockRegistry().getRegisteredBlocks().keySet()) {
            if (level.m_8055_(blocks).m_60734_() instanceof MachineComponentBlock component) {
                if (level.m_7702_(pPos) instanceof MachineEntity controller) {

                    // Clear assembled state
                    level.m_7731_(
                            blocks,
                            level.m_8055_(blocks).m_61124_(component.getAssembledProperty(), false),
                            3
                    );

                    // MachineComponentBlock.setController ignores null, so this leaves each
                    // component's stored controller in place.
                    component.setController(blocks, null);
                }
            }
        }
    }

    public void registerBlock(BlockPos position, Capability<?>[] capabilities, List<Direction>[] directions) {

        Map<Capability<?>, List<Direction>> capabilityMap = new HashMap<>();

        // Mismatched lengths register nothing, and so do empty arrays, because the registry skips
        // empty maps; registering a position again replaces its entry.
        if (capabilities.length == directions.length) {
            for (int i = 0; i < capabilities.length; i++) {
                capabilityMap.put(capabilities[i], directions[i]);
            }

            this.getBlockRegistry().registerBlock(position, capabilityMap);
        }

    }

    public boolean checkStructure(Level level, BlockPos position) {
        // An empty registry counts as a complete structure.
        for (BlockPos blocks : this.getBlockRegistry().getRegisteredBlocks().keySet()) {
            if (!(level.m_8055_(blocks).m_60734_() instanceof MachineComponentBlock)) {
                return false;
            }
        }
        return true;
    }

    public List<BlockPos> getMissingBlocks(Level level) {
        List<BlockPos> missingBlocks = new ArrayList<>();
        Map<BlockPos, Map<Capability<?>, List<Direction>>> map =
                this.getBlockRegistry().getRegisteredBlocks();

        // Uses the same test as checkStructure, so the list is empty exactly when that returns
        // true for the same world state; order follows the HashMap keys.
        for (BlockPos blocks : map.keySet()) {
            BlockState state = level.m_8055_(blocks);
            if (!(state.m_60734_() instanceof MachineComponentBlock)) {
                missingBlocks.add(blocks);
            }
        }
        return missingBlocks;
    }

    public MachineBlockRegistry getBlockRegistry() {
        return this.blockRegistry;
    }
}
