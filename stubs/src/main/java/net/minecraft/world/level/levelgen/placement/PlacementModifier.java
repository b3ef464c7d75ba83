// Stand-in for Minecraft's PlacementModifier (host API, not its real code): one placement step, as data.
package net.minecraft.world.level.levelgen.placement;

public class PlacementModifier {
    public PlacementModifier(String type, Object... args) {
    }
}
