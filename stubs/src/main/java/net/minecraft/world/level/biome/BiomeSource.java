// Stand-in for Minecraft's BiomeSource (host API, not its real code): where a dimension's biomes come from.
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
