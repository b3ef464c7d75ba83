// Stand-in for Minecraft's RarityFilter (host API, not its real code): the rarity_filter placement step.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter {
    public static PlacementModifier m_191900_(int value) {
        return new PlacementModifier("rarity_filter", value);
    }
}
