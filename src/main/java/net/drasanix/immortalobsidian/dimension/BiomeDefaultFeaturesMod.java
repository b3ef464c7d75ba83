/*
 * Static helpers that each append a fixed group of carvers or placed features to a
 * BiomeGenerationSettings.Builder passed in, so a biome can pick the groups it wants.
 * EmberdarkBiomes calls all four on one builder.
 */
package net.drasanix.immortalobsidian.dimension;

import net.minecraft.data.worldgen.Carvers;
import net.minecraft.data.worldgen.placement.MiscOverworldPlacements;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeDefaultFeaturesMod {
    public static void addDefaultCarversAndLakes(BiomeGenerationSettings.Builder pBuilder) {
        // Three carvers go on the AIR carving step, then two lake placements go under the LAKES
        // decoration step.
        pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_126848_);
        pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_194741_);
        pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_126849_);
        pBuilder.m_255155_(GenerationStep.Decoration.LAKES, MiscOverworldPlacements.f_195266_);
        pBuilder.m_255155_(GenerationStep.Decoration.LAKES, MiscOverworldPlacements.f_195267_);
    }

    public static void addDefaultOres(BiomeGenerationSettings.Builder pBuilder) {
        // The three bismuth placements all go in UNDERGROUND_ORES, as does malachite in
        // addExtraMalachite, so a biome calling both gets four ore entries in that step.
        pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_UPPER);
        pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_MIDDLE);
        pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_SMALL);
    }

    public static void addExtraMalachite(BiomeGenerationSettings.Builder pBuilder) {
        pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_MALACHITE);
    }

    public static void addDarkSakuraTrees(BiomeGenerationSettings.Builder pBuilder) {
        pBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, DataRegister.TREES_DARK_SAKURA);
    }

}
