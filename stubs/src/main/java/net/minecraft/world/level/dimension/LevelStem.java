// Stand-in for Minecraft's LevelStem (host API, not its real code): a dimension's type plus its generator.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

public record LevelStem(Holder<DimensionType> type, NoiseBasedChunkGenerator generator) {
}
