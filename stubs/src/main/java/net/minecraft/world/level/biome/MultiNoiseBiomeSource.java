// Stand-in for Minecraft's MultiNoiseBiomeSource (host API, not its real code): biomes picked by climate point.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
    }

    public static MultiNoiseBiomeSource m_274596_(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }
}
