// Stand-in for Minecraft's VoxelShape (host API, not its real code): a list of boxes, nothing more.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

    public List<AABB> m_83299_() { return boxes; }
    public boolean m_83281_() { return boxes.isEmpty(); }

    // getFaceShape(side): the boxes that reach that side of the block
    public VoxelShape m_83263_(Direction side) {
        return new VoxelShape(boxes.stream().filter(b -> switch (side) {
            case DOWN -> b.f_82289_ <= 0;
            case UP -> b.f_82292_ >= 1;
            case NORTH -> b.f_82290_ <= 0;
            case SOUTH -> b.f_82293_ >= 1;
            case WEST -> b.f_82288_ <= 0;
            case EAST -> b.f_82291_ >= 1;
        }).toList());
    }
}
