// Stand-in for Minecraft's BiomeFilter (host API, not its real code): the biome placement step.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter {
    public static PlacementModifier m_191561_() {
        return new PlacementModifier("biome");
    }
}
