// Stand-in for Minecraft's NoiseBasedChunkGenerator (host API, not its real code): biome source plus noise settings; generates nothing here.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;

public record NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
}
