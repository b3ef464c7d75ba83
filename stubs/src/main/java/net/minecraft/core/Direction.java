// Stand-in for Minecraft's Direction (host API, not its real code): only what this mod calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i normal;

    Direction(int x, int y, int z) { this.normal = new Vec3i(x, y, z); }

    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public String m_122433_() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override
    public String m_7912_() { return m_122433_(); }

    public Axis m_122434_() { return normal.m_123341_() != 0 ? Axis.X : normal.m_123342_() != 0 ? Axis.Y : Axis.Z; }

    // clockwise seen from above: north -> east -> south -> west
    public Direction m_122427_() {
        // UP and DOWN come back unchanged here, whereas Minecraft throws an IllegalStateException
        // for them.
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> this;
        };
    }

    public static Stream<Direction> m_235666_() { return Arrays.stream(values()); }

    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH;
        // For a zero vector every dot product is 0, so DOWN wins as the first to beat negative
        // infinity, whereas Minecraft starts from Float.MIN_VALUE and keeps NORTH.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        public Direction m_235690_(RandomSource random) { return faces[random.m_188503_(faces.length)]; }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
