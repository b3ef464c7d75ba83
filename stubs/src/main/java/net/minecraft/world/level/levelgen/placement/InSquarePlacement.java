// Stand-in for Minecraft's InSquarePlacement (host API, not its real code): the in_square placement step.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement {
    public static PlacementModifier m_191715_() {
        return new PlacementModifier("in_square");
    }
}
