/*
 * Builds the emberpetal forest biome. One generation builder is filled through the
 * BiomeDefaultFeaturesMod helpers, then combined with a monster spawn list and a set of colour and
 * music effects into the finished Biome.
 */
package net.drasanix.immortalobsidian.dimension;

import net.minecraft.core.HolderGetter;
import net.minecraft.sounds.Musics;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class EmberdarkBiomes {
    public static Biome emberpetalForest(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {

    BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);

    // These helpers must run before biomeBuilder.m_255380_() is handed to the biome builder below,
    // because they all fill this same builder.
    BiomeDefaultFeaturesMod.addDefaultCarversAndLakes(biomeBuilder);
    BiomeDefaultFeaturesMod.addDefaultOres(biomeBuilder);
    BiomeDefaultFeaturesMod.addExtraMalachite(biomeBuilder);
    BiomeDefaultFeaturesMod.addDarkSakuraTrees(biomeBuilder);

    // Each SpawnerData takes weight, minimum and maximum group size. With weights 20 and 10, the
    // first monster type is picked about 20 times in 30 between these two and comes in groups of 2
    // to 5, the second in groups of 1 to 3.
    MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder()
            .m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20551_, 20, 2, 5))
            .m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20497_, 10, 1, 3));

    // The hex arguments are 0xRRGGBB colours, and 0xFF9900 is passed to two different calls.
    BiomeSpecialEffects.Builder biomeEffects = new BiomeSpecialEffects.Builder()
            .m_48019_(0xA0A0A0)
            .m_48021_(Musics.f_11649_)
            .m_48040_(0xA8C0D8)
            .m_48034_(0xFF9900)
            .m_48037_(0xFF9900)
            .m_48043_(0x228B22)
            .m_48045_(0x6B8E23);

    return new Biome.BiomeBuilder()
            .m_47611_(0.9F)
            .m_47609_(3.0F)
            .m_264558_(true)
            .m_47601_(biomeBuilder.m_255380_())
            .m_47605_(spawnBuilder.m_48381_())
            .m_47603_(biomeEffects.m_48018_())
            .m_47599_(Biome.TemperatureModifier.NONE)
            .m_47592_();
}

}
