/*
 * Holds a multiblock layout as a map from block position to, for each capability, the list of
 * sides where that capability is exposed. Layouts are written as offsets for a NORTH-facing
 * machine, which both rotations leave unchanged. A controller deep-copies a template, then
 * rotateDirections turns every side list and rotatePositions turns and offsets every key into
 * world space. Accessors hand out the internal map, key set and lists themselves, not copies.
 */
package net.drasanix.immortalobsidian.block.machine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.common.capabilities.Capability;

public class MachineMapComponentBlock {
    public static final BlockPos DEFAULT_LOCAL_POS = new BlockPos(0, 0, 0);
    /**
     * Keys are local offsets until rotatePositions swaps in a map keyed by world positions.
     */
    private Map<BlockPos, Map<Capability<?>, List<Direction>>> mapComponent;

    MachineMapComponentBlock(){
        this(new HashMap<>());
    }
    /**
     * Keeps the given map itself rather than a copy.
     */
    MachineMapComponentBlock( Map<BlockPos, Map<Capability<?>, List<Direction>>> mapComponent){
        this.mapComponent = mapComponent;
        init();
    }
    /**
     * Deep copy with a new outer map, new inner maps and new direction lists, so rotating the copy
     * leaves the source untouched; the keys themselves are reused.
     */
    public MachineMapComponentBlock(MachineMapComponentBlock machine){
        this.mapComponent = new HashMap<>();
        for (Map.Entry<BlockPos, Map<Capability<?>, List<Direction>>> entry : machine.mapComponent.entrySet()) {
            BlockPos key = entry.getKey();

            Map<Capability<?>, List<Direction>> nestedMap = new HashMap<>();
            for (Map.Entry<Capability<?>, List<Direction>> nestedEntry : entry.getValue().entrySet()) {
                Capability<?> capKey = nestedEntry.getKey();
                List<Direction> directionsList = new ArrayList<>(nestedEntry.getValue());
                nestedMap.put(capKey, directionsList);
            }

            this.mapComponent.put(key, nestedMap);
        }
        init();
    }

    public void rotateDirections(Direction newDirectionFacing){
        this.mapComponent.replaceAll((pos, capMap) -> {
            // Each list is replaced by the result of Stream.toList, which cannot be modified;
            // rotatePositions later copies the lists back into ArrayLists.
            capMap.replaceAll((cap, directions) -> directions.stream().map(d -> rotateDirections(d, newDirectionFacing)).toList());
            return capMap;
        });
    }
    private Direction rotateDirections(Direction direction, Direction axis){
        // Facing EAST gives a quarter turn clockwise, SOUTH a half turn, WEST a quarter turn
        // counterclockwise, and NORTH, UP or DOWN no turn.
        Rotation rotation = switch (axis) {
            case EAST -> Rotation.CLOCKWISE_90;
            case SOUTH -> Rotation.CLOCKWISE_180;
            case WEST -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };
        Direction rotatedDirection = rotation.m_55954_(direction);
        return rotatedDirection;
    }

    /**
     * Call at most once per instance: a second call would treat the world positions already stored
     * as local offsets and move them again.
     */
    public void rotatePositions(BlockPos masterPos, Direction axis){
        // Create a new map to store rotated positions
        Map<BlockPos, Map<Capability<?>, List<Direction>>>afterMap = new HashMap<>();

        // Rotate positions while keeping Capability-Direction relationships
        for (BlockPos local : this.mapComponent.keySet()) {
            BlockPos rotatedPos = localToGlobal(masterPos, local, axis);
            Map<Capability<?>, List<Direction>> capDirMap = new HashMap<>();

            // Copy Capability-Direction mapping to the rotated position
            this.mapComponent.get(local).forEach((capability, directions) -> {
                capDirMap.put(capability, new ArrayList<>(directions));
            });

            afterMap.put(rotatedPos, capDirMap);
        }

        // Replace the original map with the rotated map
        this.mapComponent = afterMap;
    }

    public BlockPos localToGlobal(BlockPos master, BlockPos local, Direction axis) {
        BlockPos globalLocal = rotateBlockPos(local, axis);
        return master.m_121955_(globalLocal);
    }
    /**
     * Rotates about the vertical axis and keeps y; for EAST, local (0,0,-1), one block north of
     * the controller, becomes (1,0,0), one block east. UP and DOWN leave the offset unchanged.
     */
    public BlockPos rotateBlockPos(BlockPos pos, Direction axis){
        BlockPos rotatedPos = switch (axis) {
            case EAST -> new BlockPos(-pos.m_123343_(), pos.m_123342_(), pos.m_123341_());
            case SOUTH -> new BlockPos(-pos.m_123341_(), pos.m_123342_(), -pos.m_123343_());
            case WEST -> new BlockPos(pos.m_123343_(), pos.m_123342_(), -pos.m_123341_());
            case NORTH -> new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            default -> pos;
        };
        return rotatedPos;
    }

    /**
     * A live view of the keys, so removing from it removes entries from the layout.
     */
    public Set<BlockPos> getKey(){
        return mapComponent.keySet();
    }
    public Map<Capability<?>, List<Direction>>getValue(BlockPos pos){
        return mapComponent.get(pos);
    }
    public Set<Capability<?>>getCapability(BlockPos pos){
        // Throws NullPointerException when pos has no entry, as getCapDirections does; getValue
        // returns null instead.
        return mapComponent.get(pos).keySet();
    }
    public List<Direction>getCapDirections(BlockPos pos, Capability<?> capability){
        return mapComponent.get(pos).get(capability);
    }
    public void put(BlockPos pos, Map<Capability<?>, List<Direction>> map){
        mapComponent.put(pos, map);
    }
    public void remove(BlockPos pos){
        mapComponent.remove(pos);
    }
    public Map<BlockPos, Map<Capability<?>, List<Direction>>> getMapComponent(){
        return mapComponent;
    }
    /**
     * Empty here; the map constructor and the copy constructor both call it once the map is set,
     * and the no-argument constructor reaches it through the map constructor.
     */
    public void init(){}
}
