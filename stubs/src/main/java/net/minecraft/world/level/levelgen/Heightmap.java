// Stand-in for Minecraft's Heightmap (host API, not its real code): the heightmap kinds the mod names.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
