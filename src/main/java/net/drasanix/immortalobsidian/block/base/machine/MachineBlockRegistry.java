package net.drasanix.immortalobsidian.block.base.machine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Per-controller table of component positions and, for each one, which capabilities are exposed on
 * which sides.
 */
public class MachineBlockRegistry {
    // Map to store BlockPos with their associated map of Capability and their respective lists of Directions
    private final Map<BlockPos, Map<Capability<?>, List<Direction>>> registeredBlocks;

    // Constructor to initialize the registry
    public MachineBlockRegistry() {
        this.registeredBlocks = new HashMap<>();
    }

    // Method to register a block with a given position and associated capabilities
    public void registerBlock(BlockPos position, Map<Capability<?>, List<Direction>> capabilitiesMap) {
        // Empty maps are dropped, so every registered position has at least one capability. A
        // later call for the same position replaces its map.
        if (!capabilitiesMap.isEmpty()) {
            this.registeredBlocks.put(position, capabilitiesMap);
        }
    }

    // Method to unregister a block from the registry by its position
    public void unregisterBlock(BlockPos position) {
        this.registeredBlocks.remove(position);
    }

    // Method to retrieve the registered blocks and their capabilities
    public Map<BlockPos, Map<Capability<?>, List<Direction>>> getRegisteredBlocks() {
        // This is the live map, not a copy, so changes made by callers alter the registry.
        return this.registeredBlocks;
    }

    // Method to return a list of all the supported capabilities
    private List<Capability<?>> getAllCapabilities() {
        return List.of(
                ForgeCapabilities.ITEM_HANDLER,
                ForgeCapabilities.ENERGY,
                ForgeCapabilities.FLUID_HANDLER
        );
    }
}
