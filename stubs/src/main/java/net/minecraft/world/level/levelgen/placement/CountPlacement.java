// Stand-in for Minecraft's CountPlacement (host API, not its real code): the count placement step.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement {
    public static PlacementModifier m_191628_(int value) {
        return new PlacementModifier("count", value);
    }
}
