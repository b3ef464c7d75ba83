/*
 * Static helpers that each add fixed carvers, placed features or spawns to a builder passed in by
 * the caller and return nothing. Each helper targets one generation step: carvers go to
 * Carving.AIR, lakes to LAKES, ores to UNDERGROUND_ORES and plants to VEGETAL_DECORATION. The ore,
 * tree and plant keys come from DataRegister.
 */
package net.drasanix.immortalobsidian.dimension.biome;

import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.minecraft.data.worldgen.Carvers;
import net.minecraft.data.worldgen.placement.MiscOverworldPlacements;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeDefaultFeaturesMod {

   public static void addDefaultCarvers(BiomeGenerationSettings.Builder pBuilder) {
      // The three vanilla carvers are all registered on the AIR carving step.
      pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_126848_);
      pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_194741_);
      pBuilder.m_255308_(GenerationStep.Carving.AIR, Carvers.f_126849_);
   }

   public static void addDefaultLavaLakes(BiomeGenerationSettings.Builder pBuilder) {
      // Two vanilla lake placements are added at the LAKES step, not the ore or vegetation steps.
      pBuilder.m_255155_(GenerationStep.Decoration.LAKES, MiscOverworldPlacements.f_195266_);
      pBuilder.m_255155_(GenerationStep.Decoration.LAKES, MiscOverworldPlacements.f_195267_);
   }

   public static void addDefaultOres(BiomeGenerationSettings.Builder pBuilder) {
      // The three bismuth placements are added as separate features, so each keeps its own
      // placement settings.
      pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_UPPER);
      pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_MIDDLE);
      pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_BISMUTH_SMALL);
   }

   /**
    * Kept apart from addDefaultOres so that only the biomes calling it get malachite.
    */
   public static void addExtraMalachite(BiomeGenerationSettings.Builder pBuilder) {
      pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_MALACHITE);
   }

   /**
    * Like addExtraMalachite, this is opt-in per biome rather than part of the default ore set.
    */
   public static void addExtraFluxCrystal(BiomeGenerationSettings.Builder pBuilder) {
      pBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, DataRegister.ORE_FLUX_CRYSTAL);
   }

   public static void addDarkSakuraTrees(BiomeGenerationSettings.Builder pBuilder) {
      pBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, DataRegister.TREES_DARK_SAKURA);
   }

   public static void addCloudberry(BiomeGenerationSettings.Builder pBuilder) {
      pBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, DataRegister.PATCH_CLOUDBERRY);
   }

   public static void addBlueRose(BiomeGenerationSettings.Builder pBuilder) {
      pBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, DataRegister.PATCH_BLUE_ROSE);
   }

   public static void ashenBeachSpawns(MobSpawnSettings.Builder pBuilder) {
      // SpawnerData arguments: weight 5 and groups of 2 to 5 magma crabs in the CREATURE category.
      pBuilder.m_48376_(MobCategory.CREATURE,  new MobSpawnSettings.SpawnerData(InitEntityTypes.MAGMA_CRAB.get(), 5, 2, 5));
   }
}
