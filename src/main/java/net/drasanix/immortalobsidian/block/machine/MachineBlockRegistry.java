/*
 * Builds and copies per-machine maps from a position to the capabilities it exposes and the faces
 * each is exposed on. registerBlock pairs a list of capabilities with a parallel list of face
 * lists and stores the pairing in a MachineMapComponentBlock. PRESS is one such map, whose init()
 * registers three positions relative to DEFAULT_LOCAL_POS.
 */
package net.drasanix.immortalobsidian.block.machine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drasanix.immortalobsidian.util.FluxApi.CapabilityFlux;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class MachineBlockRegistry {

    /**
     * Only the outer map is new; each position's capability map is put in as it is, not copied, so
     * changing one also changes it in the source.
     */
    public static MachineMapComponentBlock copy(MachineMapComponentBlock mapComponentBlock) {
        Map<BlockPos, Map<Capability<?>, List<Direction>>> newMap = new HashMap<>();
        for (Map.Entry<BlockPos, Map<Capability<?>, List<Direction>>> entry : mapComponentBlock.getMapComponent().entrySet()) {
            newMap.put(entry.getKey(), entry.getValue());
        }
        return new MachineMapComponentBlock(newMap);
    }

    public static void registerBlock(MachineMapComponentBlock mapComponentBlock, BlockPos pos, List<Capability<?>> capabilities, List<List<Direction>> directionListArray) {
        Map<Capability<?>, List<Direction>> capabilitiesMap = new HashMap<>();
        // Two nulls register the position with an empty map, so it belongs to the machine but
        // exposes nothing; lists of unequal size register nothing at all.
        if (capabilities == null && directionListArray == null){
            registerBlock(mapComponentBlock, pos, capabilitiesMap);
        } else if (capabilities.size() == directionListArray.size()) {
            for (int i = 0; i < capabilities.size(); i++) {
                // The i-th capability gets the i-th face list; a repeated capability keeps only
                // its last list, as with any HashMap put.
                capabilitiesMap.put(capabilities.get(i), directionListArray.get(i));    // { Capability<?>, List()<Direction>  }
            }
            registerBlock(mapComponentBlock, pos, capabilitiesMap);
        }
    }

    public static void registerBlock(MachineMapComponentBlock mapComponentBlock, BlockPos pos, Map<Capability<?>, List<Direction>> capabilitiesMap) {
        mapComponentBlock.put(pos, capabilitiesMap);
    }

    private List<Capability<?>> getAllCapabilities() {
        return List.of(
                ForgeCapabilities.ITEM_HANDLER,
                ForgeCapabilities.ENERGY,
                ForgeCapabilities.FLUID_HANDLER,
                CapabilityFlux.FLUX_BLOCK
        );
    }

    //    -----------------------------------------------  Machines Blocks  -----------------------------------------------
    public static final MachineMapComponentBlock PRESS = new MachineMapComponentBlock() {
        @Override
        public void init() {
            // The first position exposes item handling on its WEST face and flux on its SOUTH
            // face; the face lists are wrapped in ArrayList so they are mutable, unlike List.of.
            MachineBlockRegistry.registerBlock(this, DEFAULT_LOCAL_POS.m_122024_(),
                    List.of( ForgeCapabilities.ITEM_HANDLER, CapabilityFlux.FLUX_BLOCK ),
                    List.of( new ArrayList<>( List.of(Direction.WEST)),
                            new ArrayList<>(List.of(Direction.SOUTH)) ));
            MachineBlockRegistry.registerBlock(this, DEFAULT_LOCAL_POS.m_122024_().m_7494_(),
                    List.of( ForgeCapabilities.ITEM_HANDLER ),
                    List.of( new ArrayList<>(List.of(Direction.SOUTH)) )  );
            // DEFAULT_LOCAL_POS shifted by m_7494_ is registered through the null, null case, with
            // no capabilities.
            MachineBlockRegistry.registerBlock(this, DEFAULT_LOCAL_POS.m_7494_(),
                    null, null  );
        }
    };
}
