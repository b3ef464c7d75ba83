package net.drasanix.immortalobsidian.dimension.biome;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Consumer;

import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

/**
 * This class defines the layout of biomes in the Emberdark dimension
 * by defining the Parameters of each biome
 * Parameters can be loosely thought of as cords to a specific point on the earth
 * Each parameter will match to the biome that fits best in the surrounding area
 */
public class EmberdarkBiomeBuilder {
    /**
     * Full range of a climate parameter
     */
    private static final Climate.Parameter FULL_RANGE = Climate.Parameter.m_186822_(-1.0F, 1.0F);
    /**
     * Erosion ranges, in order from lowest to highest
     */
    private static final Climate.Parameter[] erosions = new Climate.Parameter[]{Climate.Parameter.m_186822_(-1.0F, -0.78F), Climate.Parameter.m_186822_(-0.78F, -0.375F), Climate.Parameter.m_186822_(-0.375F, -0.2225F), Climate.Parameter.m_186822_(-0.2225F, 0.05F), Climate.Parameter.m_186822_(0.05F, 0.45F), Climate.Parameter.m_186822_(0.45F, 0.55F), Climate.Parameter.m_186822_(0.55F, 1.0F)};
    /**
     * Continentalness range below the deep ocean
     */
    private static final Climate.Parameter mushroomFieldsContinentalness = Climate.Parameter.m_186822_(-1.2F, -1.05F);
    /**
     * Provides cords/range for deep ocean generation
     */
    private static final Climate.Parameter deepOceanContinentalness = Climate.Parameter.m_186822_(-1.05F, -0.455F);
    /**
     * Provides cords/range for ocean generation
     */
    private static final Climate.Parameter oceanContinentalness = Climate.Parameter.m_186822_(-0.455F, -0.19F);
    /**
     * Combined range of the ocean continentalness and the coast continentalness
     */
    private static final Climate.Parameter allOceanCoastContinentalness = Climate.Parameter.m_186822_(-1.05F, -0.11F);
    /**
     * Creates definitions for the position and size of the Coast/Beach layer
     * between the Ocean and the Landmass
     */
    private static final Climate.Parameter coastContinentalness = Climate.Parameter.m_186822_(-0.19F, -0.11F);
    /**
     * Continentalness range of all inland areas
     */
    private static final Climate.Parameter inlandContinentalness = Climate.Parameter.m_186822_(-0.11F, 0.55F);
    /**
     * Continentalness range just inland of the coast
     */
    private static final Climate.Parameter nearInlandContinentalness = Climate.Parameter.m_186822_(-0.11F, 0.03F);
    /**
     * Continentalness range between near and far inland
     */
    private static final Climate.Parameter midInlandContinentalness = Climate.Parameter.m_186822_(0.03F, 0.3F);
    /**
     * Continentalness range furthest from the coast
     */
    private static final Climate.Parameter farInlandContinentalness = Climate.Parameter.m_186822_(0.3F, 1.0F);

    /**
     * Builds the fixed list of climate points used by the dimension's biome source
     * */
    public static Climate.ParameterList<Holder<Biome>> build(HolderGetter<Biome> biomes) {
            // Each entry pairs a climate point with a biome holder. A location takes the biome
            // whose point lies closest, so these four entries split the whole climate space
            // between them. Plains and Emberpetal Forest share temperature 0.5 and are told apart
            // by continentalness, and those two ranges meet at 0.3. This list is built from the
            // static ranges alone and never calls addBiomes, so edits there leave it unchanged.
            return new Climate.ParameterList(List.of(
                // Lava Ocean
                Pair.of(new Climate.ParameterPoint(Climate.Parameter.m_186820_(1F), // Temperature
                        // Humidity
                        FULL_RANGE,
                        // Continentalness: oceans and coasts
                        allOceanCoastContinentalness,
                        // Erosion
                        FULL_RANGE,
                        // Depth
                        Climate.Parameter.m_186822_(-0.15F, 0.6F),
                        // Weirdness
                        Climate.Parameter.m_186820_(0.0f),
                        // Offset
                        0L),
                    // Which biome is chosen at the location axis'
                    biomes.m_255043_(DataRegister.LAVA_OCEAN)),
                // Ashen Beach
                Pair.of(new Climate.ParameterPoint(Climate.Parameter.m_186820_(0.7F), // Temperature
                        // Humidity
                        FULL_RANGE,
                        // Provide the biome only at near inland
                        nearInlandContinentalness,
                        // Erosion
                        Climate.Parameter.m_186822_(-1F, 0F),
                        // Depth
                        Climate.Parameter.m_186820_(0.0F),
                        // Weirdness
                        Climate.Parameter.m_186820_(0.0f),
                        0L),
                    // Which biome is chosen at the location axis'
                    biomes.m_255043_(DataRegister.ASHEN_BEACH)),
                // Plains
                Pair.of(new Climate.ParameterPoint(Climate.Parameter.m_186820_(0.5F), // Temperature
                        // Tells which humidity ranges can spawn the biome
                        FULL_RANGE,
                        // Continentalness: mid inland
                        midInlandContinentalness,
                        // Tells what erosion levels can spawn the biome
                        Climate.Parameter.m_186822_(0.6F, 0.8F),
                        // Depth
                        Climate.Parameter.m_186820_(0.0f),
                        // Weirdness
                        Climate.Parameter.m_186820_(0.0f),
                        0L),
                    // ADD BIOME
                    biomes.m_255043_(DataRegister.BLUE_ROSE_PLAINS)),
                // Emberpetal Forest
                Pair.of(new Climate.ParameterPoint(Climate.Parameter.m_186820_(0.5F), // Temperature
                        // Tells which humidity ranges can spawn the biome
                        FULL_RANGE,
                        // Continentalness: far inland
                        farInlandContinentalness,
                        // Tells what erosion levels can spawn the biome
                        Climate.Parameter.m_186822_(0F, 1F),
                        // Depth
                        Climate.Parameter.m_186820_(0.0f),
                        // Weirdness
                        Climate.Parameter.m_186820_(0.0f),
                        0L),
                    // ADD BIOME
                    biomes.m_255043_(DataRegister.EMBERPETAL_FOREST))
            ));
    }

    /**
     * Passes entries to the consumer in call order: off-coast first, then inland, then
     * underground. Each surface entry is sent twice, once per depth. The slices as written produce
     * 22 pairs: 6 off-coast, 8 from the two low slices and 8 from the valley band.
     */
    public void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer) {
        this.addOffCoastBiomes(consumer);
        this.addInlandBiomes(consumer);
        this.addUndergroundBiomes(consumer);
    }

    private void addOffCoastBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer) {
        // Every continentalness band off the coast becomes lava ocean
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, mushroomFieldsContinentalness, FULL_RANGE, FULL_RANGE, 0.0F, DataRegister.LAVA_OCEAN);
        // The three off-coast bands join end to end, -1.2 to -1.05 to -0.455 to -0.19, so lava
        // ocean reaches right up to where the coast band starts at -0.19.
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, deepOceanContinentalness,    FULL_RANGE, FULL_RANGE, 0.0F, DataRegister.LAVA_OCEAN);
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, oceanContinentalness,        FULL_RANGE, FULL_RANGE, 0.0F, DataRegister.LAVA_OCEAN);
    }

    private void addInlandBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer) {
        // Weirdness bands, mirrored around the valleys at zero
        this.addMidSlice(consumer, Climate.Parameter.m_186822_(-1.0F, -0.93333334F));
        this.addHighSlice(consumer, Climate.Parameter.m_186822_(-0.93333334F, -0.7666667F));
        this.addPeaks(consumer, Climate.Parameter.m_186822_(-0.7666667F, -0.56666666F));
        this.addHighSlice(consumer, Climate.Parameter.m_186822_(-0.56666666F, -0.4F));
        this.addMidSlice(consumer, Climate.Parameter.m_186822_(-0.4F, -0.26666668F));
        this.addLowSlice(consumer, Climate.Parameter.m_186822_(-0.26666668F, -0.05F));
        // The valley band, -0.05 to 0.05, is the only band that contains zero and the only one
        // passed to addValleys.
        this.addValleys(consumer, Climate.Parameter.m_186822_(-0.05F, 0.05F));

        // The positive half repeats the negative half in reverse, with the same boundaries
        // negated. For example, -0.26666668 to -0.05 above becomes 0.05 to 0.26666668 here.
        this.addLowSlice(consumer, Climate.Parameter.m_186822_(0.05F, 0.26666668F));
        this.addMidSlice(consumer, Climate.Parameter.m_186822_(0.26666668F, 0.4F));
        this.addHighSlice(consumer, Climate.Parameter.m_186822_(0.4F, 0.56666666F));
        this.addPeaks(consumer, Climate.Parameter.m_186822_(0.56666666F, 0.7666667F));
        this.addHighSlice(consumer, Climate.Parameter.m_186822_(0.7666667F, 0.93333334F));
        this.addMidSlice(consumer, Climate.Parameter.m_186822_(0.93333334F, 1.0F));
    }

    private void addPeaks(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter weirdness) {
    }

    private void addHighSlice(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter weirdness) {
    }

    private void addMidSlice(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter weirdness) {
    }

    /**
     * Adds coast entries only: shore for the lowest erosion values, beach for the highest.
     */
    private void addLowSlice(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter weirdness) {
        // erosions[0] through erosions[2] spans -1.0 to -0.2225.
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, coastContinentalness, Climate.Parameter.m_186829_(erosions[0], erosions[2]), weirdness, 0.0F, DataRegister.OBSTONE_SHORE);
        // erosions[6] spans 0.55 to 1.0.
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, coastContinentalness, erosions[6], weirdness, 0.0F, DataRegister.ASHEN_BEACH);
    }

    /**
     * Every entry here uses the same weirdness band, so the entries differ only by continentalness
     * and erosion. erosions[2] through erosions[5] spans -0.375 to 0.55.
     */
    private void addValleys(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter weirdness) {
        // Coast, lowest two erosion ranges: shore on the negative weirdness side, lava river otherwise
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, coastContinentalness, Climate.Parameter.m_186829_(erosions[0], erosions[1]), weirdness, 0.0F, weirdness.f_186814_() < 0L ? DataRegister.OBSTONE_SHORE : DataRegister.LAVA_RIVER);

        // Near inland, lowest two erosion ranges
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, nearInlandContinentalness, Climate.Parameter.m_186829_(erosions[0], erosions[1]), weirdness, 0.0F, DataRegister.LAVA_RIVER);
        // Erosion ranges 2 to 5 from the coast to far inland
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, Climate.Parameter.m_186829_(coastContinentalness, farInlandContinentalness), Climate.Parameter.m_186829_(erosions[2], erosions[5]), weirdness, 0.0F, DataRegister.LAVA_RIVER);
        // Coast, highest erosion range
        this.addSurfaceBiome(consumer, FULL_RANGE, FULL_RANGE, coastContinentalness, erosions[6], weirdness, 0.0F, DataRegister.LAVA_RIVER);
    }

    private void addUndergroundBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer) {}

    // Registers the biome at both surface depths 0 and 1
    private void addSurfaceBiome(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> consumer, Climate.Parameter temperature, Climate.Parameter humidity, Climate.Parameter continentalness, Climate.Parameter erosion, Climate.Parameter weirdness, float offset, ResourceKey<Biome> biomeKey) {
        // Within this class every caller passes FULL_RANGE for temperature and humidity and 0.0F
        // as offset. Only continentalness, erosion and weirdness separate these entries.
        consumer.accept(Pair.of(Climate.m_186798_(temperature, humidity, continentalness, erosion, Climate.Parameter.m_186820_(0.0F), weirdness, offset), biomeKey));
        // Identical to the line above except for the depth value, so each call adds two entries.
        consumer.accept(Pair.of(Climate.m_186798_(temperature, humidity, continentalness, erosion, Climate.Parameter.m_186820_(1.0F), weirdness, offset), biomeKey));
    }
}
