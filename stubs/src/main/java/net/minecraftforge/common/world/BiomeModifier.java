// Stand-in for Forge's BiomeModifier (host API, not its real code): a change applied to biomes.
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
