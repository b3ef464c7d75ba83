/*
 * Builds the Biome objects for four Emberdark biomes, each from one static factory with the same
 * three stages: a BiomeGenerationSettings.Builder filled by BiomeDefaultFeaturesMod helpers, mob
 * spawn settings, and a BiomeSpecialEffects value, all handed to one Biome.BiomeBuilder chain. The
 * factories share no state and may be called in any order; each needs lookups for placed features
 * and world carvers, through which the generation builder resolves the features that the helpers
 * add. Every biome gets the default carvers, default ores, extra malachite and extra flux crystal,
 * and then its own extra features.
 */
package net.drasanix.immortalobsidian.dimension.biome;

import net.minecraft.core.HolderGetter;
import net.minecraft.sounds.Musics;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class EmberdarkBiomes {

    /**
     * Along with the shared set, this biome alone adds lava lakes, dark sakura trees and
     * cloudberry.
     */
    public static Biome emberpetalForest(
            HolderGetter<PlacedFeature> placedFeatures,
            HolderGetter<ConfiguredWorldCarver<?>> worldCarvers
    ){
        // The builder keeps the two lookups, so each helper call below adds entries resolved
        // through the caller's registries rather than building features itself.
        BiomeGenerationSettings.Builder biomeGenerationSettings
                = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);
        // Helpers run in this order, and each adds its features after those already added, so
        // moving a call changes the order in which features are listed in the built settings.
        BiomeDefaultFeaturesMod.addDefaultCarvers(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDefaultLavaLakes(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraMalachite(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraFluxCrystal(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDarkSakuraTrees(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addCloudberry(biomeGenerationSettings);

        // No helper fills this builder, so it is built empty at once and the biome adds no spawn
        // entries of its own.
        MobSpawnSettings mobSpawnSettings
                = new MobSpawnSettings.Builder().m_48381_();


        // This effects chain sets fewer fields than the chain used by the other three biomes and
        // gives no ambient mood setting. The integer arguments are packed RGB values in decimal
        // rather than hex form.
        BiomeSpecialEffects biomeSpecialEffects
                = new BiomeSpecialEffects.Builder()
                .m_48019_(10526880)
                .m_48021_(Musics.f_11649_)
                .m_48040_(11059416)
                .m_48034_(16750848)
                .m_48037_(16750848)
                .m_48043_(2263842)
                .m_48045_(7048739)
                .m_48018_();

        // The generation builder is turned into settings here with m_255380_, inside the chain, so
        // every helper call above must finish before this return.
        return new Biome.BiomeBuilder()
                .m_47611_(0.9F)
                .m_47609_(2F)
                .m_264558_(true)
                .m_47601_(biomeGenerationSettings.m_255380_()) //ADD GENERATION SETTINGS
                .m_47605_(mobSpawnSettings)
                .m_47603_(biomeSpecialEffects) //ADD SPECIAL EFFECTS
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47592_();
    }


    /**
     * Besides the shared set, this biome adds only the blue rose feature.
     */
    public static Biome blueRosePlain(
            HolderGetter<PlacedFeature> placedFeatures,
            HolderGetter<ConfiguredWorldCarver<?>> worldCarvers
    ){
        BiomeGenerationSettings.Builder biomeGenerationSettings
                = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);
        BiomeDefaultFeaturesMod.addDefaultCarvers(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraMalachite(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraFluxCrystal(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addBlueRose(biomeGenerationSettings);

        MobSpawnSettings mobSpawnSettings
                = new MobSpawnSettings.Builder().m_48381_();


        // These effect values and the ambient mood setting are the same as in ashenBeach, so
        // changing one biome's look does not change the other's.
        BiomeSpecialEffects biomeSpecialEffects
                = new BiomeSpecialEffects.Builder()
                .m_48019_(0x6688FF)
                .m_48040_(0x8899FF)
                .m_48034_(0x55DDEB)
                .m_48037_(0x224466)
                .m_48043_(0x667788)
                .m_48045_(0x445577)
                .m_48027_(AmbientMoodSettings.f_47387_)
                .m_48021_(Musics.f_11649_)
                .m_48018_();

        return new Biome.BiomeBuilder()
                .m_47611_(0.4F)
                .m_47609_(0.7F)
                .m_264558_(true)
                .m_47601_(biomeGenerationSettings.m_255380_()) //ADD GENERATION SETTINGS
                .m_47605_(mobSpawnSettings)
                .m_47603_(biomeSpecialEffects) //ADD SPECIAL EFFECTS
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47592_();
    }

    /**
     * This biome adds no extra features beyond the shared set, and it is the only one whose spawns
     * are filled by a helper.
     */
    public static Biome ashenBeach(
            HolderGetter<PlacedFeature> placedFeatures,
            HolderGetter<ConfiguredWorldCarver<?>> worldCarvers
    ){
        BiomeGenerationSettings.Builder biomeGenerationSettings
                = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);
        BiomeDefaultFeaturesMod.addDefaultCarvers(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraMalachite(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraFluxCrystal(biomeGenerationSettings);

        // This builder is kept open rather than built at once, so ashenBeachSpawns can add entries
        // before it is built.
        MobSpawnSettings.Builder mobSpawnSettings
                = new MobSpawnSettings.Builder();
        BiomeDefaultFeaturesMod.ashenBeachSpawns(mobSpawnSettings);


        BiomeSpecialEffects biomeSpecialEffects
                = new BiomeSpecialEffects.Builder()
                .m_48019_(0x6688FF)
                .m_48040_(0x8899FF)
                .m_48034_(0x55DDEB)
                .m_48037_(0x224466)
                .m_48043_(0x667788)
                .m_48045_(0x445577)
                .m_48027_(AmbientMoodSettings.f_47387_)
                .m_48021_(Musics.f_11649_)
                .m_48018_();

        return new Biome.BiomeBuilder()
                .m_47611_(0.2F)
                .m_47609_(1.0F)
                .m_264558_(false)
                .m_47601_(biomeGenerationSettings.m_255380_()) //ADD GENERATION SETTINGS
                .m_47605_(mobSpawnSettings.m_48381_())
                .m_47603_(biomeSpecialEffects) //ADD SPECIAL EFFECTS
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47592_();
    }

    /**
     * Generation matches ashenBeach, with only the shared features, and spawns stay empty.
     */
    public static Biome lavaRiverOcean(
            HolderGetter<PlacedFeature> placedFeatures,
            HolderGetter<ConfiguredWorldCarver<?>> worldCarvers
    ){
        BiomeGenerationSettings.Builder biomeGenerationSettings
                = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);
        BiomeDefaultFeaturesMod.addDefaultCarvers(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraMalachite(biomeGenerationSettings);
        BiomeDefaultFeaturesMod.addExtraFluxCrystal(biomeGenerationSettings);

        MobSpawnSettings mobSpawnSettings
                = new MobSpawnSettings.Builder().m_48381_();


        // These effects match the blue rose plain values except that no ambient mood setting is
        // given.
        BiomeSpecialEffects biomeSpecialEffects
                = new BiomeSpecialEffects.Builder()
                .m_48019_(0x6688FF)
                .m_48040_(0x8899FF)
                .m_48034_(0x55DDEB)
                .m_48037_(0x224466)
                .m_48043_(0x667788)
                .m_48045_(0x445577)
                .m_48021_(Musics.f_11649_)
                .m_48018_();

        // This chain differs from the others in its first two float arguments and, like
        // ashenBeach, passes false to m_264558_ where the forest and the plain pass true.
        return new Biome.BiomeBuilder()
                .m_47611_(0F)
                .m_47609_(3F)
                .m_264558_(false)
                .m_47601_(biomeGenerationSettings.m_255380_()) //ADD GENERATION SETTINGS
                .m_47605_(mobSpawnSettings)
                .m_47603_(biomeSpecialEffects) //ADD SPECIAL EFFECTS
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47592_();
    }
}
