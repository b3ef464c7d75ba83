/*
 * Defines the registry keys and data-generation bootstrap routines for the Emberdark dimension:
 * its level stem, dimension type, noise settings, six biomes, and its ore and vegetation features.
 * Each bootstrap method receives a BootstapContext for one registry. It looks up holders from
 * other registries by the keys declared at the top and hands finished objects to
 * DataUtils.register or PlacementUtils. Placed and configured features refer to each other only
 * through holders resolved by key, so each of those two bootstraps can name entries that the other
 * defines. Private helpers assemble ore placement-modifier lists and the chunk generator for the
 * level stem.
 */
package net.drasanix.immortalobsidian.dimension;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Function;

import net.drasanix.immortalobsidian.dimension.biome.EmberdarkBiomeBuilder;
import net.drasanix.immortalobsidian.dimension.biome.EmberdarkBiomes;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.WeightedPlacedFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

/**
 * Every field is a static final ResourceKey built by DataUtils.createKey from a registry and a
 * path. The bootstrap methods below both register values under these keys and look other entries
 * up by them, so changing a path changes the registered name and every lookup through the field at
 * once.
 */
public class DataRegister {

//Registry Key
    // Emberdark
    public static final ResourceKey<Level> EMBERDARK = DataUtils.createKey(Registries.f_256858_, "emberdark");
    /**
     * The level, level stem, dimension type and noise settings keys all use the path "emberdark".
     * They stay distinct because each is created for a different registry, and bootstrapLevelStems
     * ties the stem to the type and noise entries through these keys.
     */
    public static final ResourceKey<LevelStem> EMBERDARK_LEVEL_STEM = DataUtils.createKey(Registries.f_256862_, "emberdark");
    public static final ResourceKey<DimensionType> EMBERDARK_TYPE = DataUtils.createKey(Registries.f_256787_, "emberdark");
    public static final ResourceKey<NoiseGeneratorSettings> EMBERDARK_NOISE = DataUtils.createKey(Registries.f_256932_, "emberdark");
    /**
     * Six biome keys, each given a value in bootstrapBiomes by one of the EmberdarkBiomes
     * factories.
     */
    public static final ResourceKey<Biome> EMBERPETAL_FOREST = DataUtils.createKey(Registries.f_256952_, "emberpetal_forest");
    public static final ResourceKey<Biome> BLUE_ROSE_PLAINS = DataUtils.createKey(Registries.f_256952_, "blue_rose_plains");
    public static final ResourceKey<Biome> ASHEN_BEACH = DataUtils.createKey(Registries.f_256952_, "ashen_beach");
    public static final ResourceKey<Biome> OBSTONE_SHORE = DataUtils.createKey(Registries.f_256952_, "obstone_shore");
    public static final ResourceKey<Biome> LAVA_RIVER = DataUtils.createKey(Registries.f_256952_, "lava_river");
    public static final ResourceKey<Biome> LAVA_OCEAN = DataUtils.createKey(Registries.f_256952_, "lava_ocean");
    //Feature
    //Placed
    public static final ResourceKey<PlacedFeature> PATCH_BLUE_ROSE = DataUtils.createKey(Registries.f_256988_, "patch_blue_rose");
    public static final ResourceKey<PlacedFeature> PATCH_CLOUDBERRY = DataUtils.createKey(Registries.f_256988_, "patch_cloudberry");

    /**
     * The keys form a chain. TREES_DARK_SAKURA places the configured TREES_DARK_SAKURA_C, which
     * picks between the two checked placed trees, and each of those wraps one configured tree.
     */
    public static final ResourceKey<PlacedFeature> TREES_DARK_SAKURA = DataUtils.createKey(Registries.f_256988_, "trees_dark_sakura");
    public static final ResourceKey<PlacedFeature> DARK_SAKURA_TREE_CHECKED = DataUtils.createKey(Registries.f_256988_, "dark_sakura_tree_checked");
    public static final ResourceKey<PlacedFeature> MEGA_DARK_SAKURA_TREE_CHECKED = DataUtils.createKey(Registries.f_256988_, "mega_dark_sakura_tree_checked");

    /**
     * The upper and middle bismuth features both place the same configured vein, ORE_BISMUTH_C, in
     * different height bands; only the small variant has its own configured feature.
     */
    public static final ResourceKey<PlacedFeature> ORE_BISMUTH_UPPER = DataUtils.createKey(Registries.f_256988_, "ore_bismuth_upper");
    public static final ResourceKey<PlacedFeature> ORE_BISMUTH_MIDDLE = DataUtils.createKey(Registries.f_256988_, "ore_bismuth_middle");
    public static final ResourceKey<PlacedFeature> ORE_BISMUTH_SMALL = DataUtils.createKey(Registries.f_256988_, "ore_bismuth_small");
    public static final ResourceKey<PlacedFeature> ORE_MALACHITE = DataUtils.createKey(Registries.f_256988_, "ore_malachite");
    public static final ResourceKey<PlacedFeature> ORE_FLUX_CRYSTAL = DataUtils.createKey(Registries.f_256988_, "ore_flux_crystal");

    public static final ResourceKey<PlacedFeature> ORE_OBSIDIAN = DataUtils.createKey(Registries.f_256988_, "ore_obsidian");
    public static final ResourceKey<PlacedFeature> ORE_OBSIDIAN_FLUX = DataUtils.createKey(Registries.f_256988_, "ore_obsidian_flux");
    public static final ResourceKey<PlacedFeature> ORE_RUBY = DataUtils.createKey(Registries.f_256988_, "ore_ruby");
    //Configured
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_ROSE_CONFIG = DataUtils.createKey(Registries.f_256911_, "blue_rose_config");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CLOUDBERRY_CONFIG = DataUtils.createKey(Registries.f_256911_, "cloudberry_config");

    /**
     * A trailing _C marks the configured counterpart of a placed key. The registry paths may still
     * coincide, as with "trees_dark_sakura", because placed and configured features live in
     * separate registries.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> TREES_DARK_SAKURA_C = DataUtils.createKey(Registries.f_256911_, "trees_dark_sakura");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DARK_SAKURA_TREE = DataUtils.createKey(Registries.f_256911_, "dark_sakura_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_DARK_SAKURA_TREE = DataUtils.createKey(Registries.f_256911_, "mega_dark_sakura_tree");

    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_BISMUTH_C = DataUtils.createKey(Registries.f_256911_, "ore_bismuth");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_BISMUTH_SMALL_C = DataUtils.createKey(Registries.f_256911_, "ore_bismuth_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_MALACHITE_C = DataUtils.createKey(Registries.f_256911_, "ore_malachite");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_FLUX_CRYSTAL_C = DataUtils.createKey(Registries.f_256911_, "ore_flux_crystal");

    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_OBSIDIAN_C = DataUtils.createKey(Registries.f_256911_, "ore_obsidian");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_OBSIDIAN_FLUX_C = DataUtils.createKey(Registries.f_256911_, "ore_obsidian_flux");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_RUBY_C = DataUtils.createKey(Registries.f_256911_, "ore_ruby");

    //Bootstrap
    

    public static void bootstrapLevelStems(BootstapContext<LevelStem> context) {
        // The biome getter is passed on unresolved, since the biome builder in createLevelStem
        // chooses which biome holders to use.
        HolderGetter<Biome> biomeHolderGetter = context.m_255420_(Registries.f_256952_);
        // Holders are resolved by key from their own registries, so the entries from
        // bootstrapDimensionTypes and bootstrapNoiseGeneratorSettings are reached by reference
        // rather than by calling those methods.
        Holder<DimensionType> dimTypeHolder = context.m_255420_(Registries.f_256787_).m_255043_(EMBERDARK_TYPE);
        Holder<NoiseGeneratorSettings> noiseGenSettingsHolder = context.m_255420_(Registries.f_256932_).m_255043_(EMBERDARK_NOISE);
        DataUtils.register(context, EMBERDARK_LEVEL_STEM, createLevelStem(dimTypeHolder, biomeHolderGetter, noiseGenSettingsHolder));
    }

    public static void bootstrapDimensionTypes(BootstapContext<DimensionType> context)
    {
        // DimensionTypesMod.emberdark builds the value; this method only binds it to
        // EMBERDARK_TYPE, which bootstrapLevelStems later looks up.
        DataUtils.register(context, EMBERDARK_TYPE, DimensionTypesMod.emberdark());
    }

    public static void bootstrapNoiseGeneratorSettings(BootstapContext<NoiseGeneratorSettings> context)
    {
        // The noise builder receives the context itself, so it can look up further registries
        // while it builds.
        DataUtils.register(context, EMBERDARK_NOISE, NoiseRouterDataMod.emberdark(context));
    }

    /**
     * Each biome factory gets the placed-feature and carver getters, so it can reference by key
     * features such as the ores and patches registered in bootstrapPlacedFeatures.
     */
    public static void bootstrapBiomes(BootstapContext<Biome> context) {
        HolderGetter<PlacedFeature> featureHolderGetter = context.m_255420_(Registries.f_256988_);
        HolderGetter<ConfiguredWorldCarver<?>> carverHolderGetter = context.m_255420_(Registries.f_257003_);
        DataUtils.register(context, EMBERPETAL_FOREST, EmberdarkBiomes.emberpetalForest(featureHolderGetter, carverHolderGetter));
        DataUtils.register(context, BLUE_ROSE_PLAINS, EmberdarkBiomes.blueRosePlain(featureHolderGetter, carverHolderGetter));
        DataUtils.register(context, ASHEN_BEACH, EmberdarkBiomes.ashenBeach(featureHolderGetter, carverHolderGetter));
        DataUtils.register(context, OBSTONE_SHORE, EmberdarkBiomes.ashenBeach(featureHolderGetter, carverHolderGetter));
        DataUtils.register(context, LAVA_RIVER, EmberdarkBiomes.lavaRiverOcean(featureHolderGetter, carverHolderGetter));
        DataUtils.register(context, LAVA_OCEAN, EmberdarkBiomes.lavaRiverOcean(featureHolderGetter, carverHolderGetter));
    }

    /**
     * Placed features wrap configured features from bootstrapConfiguredFeature with placement
     * modifiers. Each configured key looked up here is one that bootstrapConfiguredFeature
     * registers.
     */
    public static void bootstrapPlacedFeatures(BootstapContext<PlacedFeature> context)
    {
        //Ore
        HolderGetter<ConfiguredFeature<?, ?>> holdergetter = context.m_255420_(Registries.f_256911_);
        // The bismuth configured holder is fetched once and shared by the upper and middle placed
        // features.
        Holder<ConfiguredFeature<?, ?>> holder_bismuth_ore = holdergetter.m_255043_(ORE_BISMUTH_C);
        Holder<ConfiguredFeature<?, ?>> holder_bismuth_small_ore = holdergetter.m_255043_(ORE_BISMUTH_SMALL_C);
        Holder<ConfiguredFeature<?, ?>> holder_malachite_ore = holdergetter.m_255043_(ORE_MALACHITE_C);
        Holder<ConfiguredFeature<?, ?>> holder_flux_crystal_ore = holdergetter.m_255043_(ORE_FLUX_CRYSTAL_C);

        Holder<ConfiguredFeature<?, ?>> holder_obsidian_ore = holdergetter.m_255043_(ORE_OBSIDIAN_C);
        Holder<ConfiguredFeature<?, ?>> holder_obsidian_flux_ore = holdergetter.m_255043_(ORE_OBSIDIAN_FLUX_C);
        Holder<ConfiguredFeature<?, ?>> holder_ruby_ore = holdergetter.m_255043_(ORE_RUBY_C);


        // Upper bismuth gets 90 attempts per chunk. Each attempt is spread inside the chunk
        // square, given a Y from this height range between anchors 80 and 384, then kept only in
        // biomes that list the feature.
        PlacementUtils.m_254943_(context, ORE_BISMUTH_UPPER, holder_bismuth_ore, commonOrePlacement(90, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(80), VerticalAnchor.m_158922_(384))));
        PlacementUtils.m_254943_(context, ORE_BISMUTH_MIDDLE, holder_bismuth_ore, commonOrePlacement(10, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-24), VerticalAnchor.m_158922_(56))));
        // Small bismuth uses a different HeightRangePlacement factory, m_191680_, running from the
        // anchor given by m_158921_ up to 72; the other ores use m_191692_.
        PlacementUtils.m_254943_(context, ORE_BISMUTH_SMALL, holder_bismuth_small_ore, commonOrePlacement(10, HeightRangePlacement.m_191680_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(72))));
        // RarityFilter with 100 keeps a chunk's attempt with a one-in-100 chance. Malachite and
        // flux crystal therefore each average about one vein per 100 chunks, between anchors -64
        // and 0.
        PlacementUtils.m_254943_(context, ORE_MALACHITE, holder_malachite_ore, rareOrePlacement(100, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(0))));
        PlacementUtils.m_254943_(context, ORE_FLUX_CRYSTAL, holder_flux_crystal_ore, rareOrePlacement(100, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(0))));
        PlacementUtils.m_254943_(context, ORE_OBSIDIAN, holder_obsidian_ore, commonOrePlacement(10, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-24), VerticalAnchor.m_158922_(56))));
        // Obsidian flux shares obsidian's -24 to 56 band but swaps the count of 10 for a one-in-10
        // rarity. Where obsidian gets 10 attempts in each chunk, obsidian flux gets one attempt in
        // about one chunk in 10.
        PlacementUtils.m_254943_(context, ORE_OBSIDIAN_FLUX, holder_obsidian_flux_ore, rareOrePlacement(10, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-24), VerticalAnchor.m_158922_(56))));
        // Ruby spans the widest band, -16 to 480, with 20 attempts per chunk.
        PlacementUtils.m_254943_(context, ORE_RUBY, holder_ruby_ore, commonOrePlacement(20, HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-16), VerticalAnchor.m_158922_(480))));



        // The vegetation holders come from the same configured-feature getter as the ores.
        Holder<ConfiguredFeature<?, ?>> holder_blue_rose = holdergetter.m_255043_(BLUE_ROSE_CONFIG);
        Holder<ConfiguredFeature<?, ?>> holder_cloudberry = holdergetter.m_255043_(CLOUDBERRY_CONFIG);
        Holder<ConfiguredFeature<?, ?>> holder_tree_dark_sakura = holdergetter.m_255043_(TREES_DARK_SAKURA_C);
        // Blue rose patches get 256 attempts per chunk. Each attempt is spread in the chunk
        // square, passed through PlacementUtils.f_195354_ and biome-filtered, and the configured
        // random patch then scatters roses around each resulting point.
        PlacementUtils.m_255206_(context, PATCH_BLUE_ROSE, holder_blue_rose, new PlacementModifier[]{CountPlacement.m_191628_(256), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()});
        // Cloudberry differs from the blue rose list only in its first modifier, a RarityFilter of
        // 8 instead of a count. So roughly one chunk in 8 gets a single attempt.
        PlacementUtils.m_255206_(context, PATCH_CLOUDBERRY, holder_cloudberry, new PlacementModifier[]{RarityFilter.m_191900_(8), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()});
        // The dark sakura trees use the VegetationPlacements tree modifier list, built around the
        // values 50, 0.1F and 1 passed to PlacementUtils.m_195364_.
        PlacementUtils.m_254943_(context, TREES_DARK_SAKURA, holder_tree_dark_sakura, VegetationPlacements.m_195479_(PlacementUtils.m_195364_(50, 0.1F, 1)));
        Holder<ConfiguredFeature<?, ?>> holder_tree = holdergetter.m_255043_(DARK_SAKURA_TREE);
        Holder<ConfiguredFeature<?, ?>> holder_mega_tree = holdergetter.m_255043_(MEGA_DARK_SAKURA_TREE);
        // Both checked trees wrap their configured tree with modifiers built from the dark sakura
        // sapling block. InitBlocks.DARK_SAKURA_SAPLING.get() runs here, so that block must
        // already be registered when this bootstrap runs.
        DataUtils.register(context, DARK_SAKURA_TREE_CHECKED, holder_tree, PlacementUtils.m_206493_(InitBlocks.DARK_SAKURA_SAPLING.get()));
        DataUtils.register(context, MEGA_DARK_SAKURA_TREE_CHECKED, holder_mega_tree, PlacementUtils.m_206493_(InitBlocks.DARK_SAKURA_SAPLING.get()));
    }

    /**
     * Configured features fall into two groups. Ores pair a rule test with a block state, and
     * vegetation refers back to placed features registered in bootstrapPlacedFeatures.
     */
    public static void bootstrapConfiguredFeature(BootstapContext<ConfiguredFeature<?, ?>> context)
    {
        // Each TagMatchTest accepts blocks in one tag; an ore vein only replaces blocks that match
        // the rule in its target.
        RuleTest stoneRule = new TagMatchTest(BlockTags.f_144266_);
        RuleTest deepslateRule = new TagMatchTest(BlockTags.f_144267_);
        RuleTest obstoneRule = new TagMatchTest(TagsMod.Blocks.OBSTONE_ORE_REPLACEABLES);

        // Bismuth, malachite and flux crystal replace blocks in the mod's OBSTONE_ORE_REPLACEABLES
        // tag. Obsidian, obsidian flux and ruby further down replace blocks matching stoneRule.
        List<OreConfiguration.TargetBlockState> list_bismuth = List.of(OreConfiguration.m_161021_(obstoneRule, InitBlocks.BISMUTH_ORE.get().m_49966_()));
        List<OreConfiguration.TargetBlockState> list_malachite = List.of(OreConfiguration.m_161021_(obstoneRule, InitBlocks.MALACHITE_ORE.get().m_49966_()));
        List<OreConfiguration.TargetBlockState> list_flux_crystal = List.of(OreConfiguration.m_161021_(obstoneRule, InitBlocks.FLUX_CRYSTAL_ORE.get().m_49966_()));
        // The int in each OreConfiguration is the vein size. The same bismuth target list gives a
        // size of 9 for the common vein and 4 for the small one.
        DataUtils.register(context, ORE_BISMUTH_C, Feature.f_65731_, new OreConfiguration(list_bismuth, 9));
        DataUtils.register(context, ORE_BISMUTH_SMALL_C, Feature.f_65731_, new OreConfiguration(list_bismuth, 4));
        DataUtils.register(context, ORE_MALACHITE_C, Feature.f_65731_, new OreConfiguration(list_malachite, 3));
        DataUtils.register(context, ORE_FLUX_CRYSTAL_C, Feature.f_65731_, new OreConfiguration(list_flux_crystal, 4));


        List<OreConfiguration.TargetBlockState> list_obsidian = List.of(OreConfiguration.m_161021_(stoneRule, InitBlocks.OBSIDIAN_ORE.get().m_49966_()));
        List<OreConfiguration.TargetBlockState> list_obsidian_flux = List.of(OreConfiguration.m_161021_(stoneRule, InitBlocks.OBSIDIAN_FLUX_ORE.get().m_49966_()));
        List<OreConfiguration.TargetBlockState> list_ruby = List.of(OreConfiguration.m_161021_(stoneRule, InitBlocks.RUBY_ORE.get().m_49966_()));

        // The stone-tag ores use vein sizes 9, 4 and 5, and each has its own target list, built
        // just above.
        DataUtils.register(context, ORE_OBSIDIAN_C, Feature.f_65731_, new OreConfiguration(list_obsidian, 9));
        DataUtils.register(context, ORE_OBSIDIAN_FLUX_C, Feature.f_65731_, new OreConfiguration(list_obsidian_flux, 4));
        DataUtils.register(context, ORE_RUBY_C, Feature.f_65731_, new OreConfiguration(list_ruby, 5));

        //Vegetation
        HolderGetter<PlacedFeature> placedFeature = context.m_255420_(Registries.f_256988_);
        // These placed holders point back into the placed-feature registry, which
        // bootstrapPlacedFeatures fills under the two checked tree keys.
        Holder<PlacedFeature> holder_sakura = placedFeature.m_255043_(DARK_SAKURA_TREE_CHECKED);
        Holder<PlacedFeature> holder_veg = placedFeature.m_255043_(MEGA_DARK_SAKURA_TREE_CHECKED);
        // A random patch of 64 tries, with horizontal and vertical spreads of 8, each placing a
        // state from a provider built on the blue rose bush block through a simple-block feature.
        DataUtils.register(context, BLUE_ROSE_CONFIG, Feature.f_65761_, new RandomPatchConfiguration(64, 8, 8, PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(InitBlocks.BLUE_ROSE_BUSH.get())))));
        // Cloudberry uses a different top-level feature and builds its patch through FeatureUtils
        // with an empty block list. The bush state has a SweetBerryBushBlock property set to 3
        // instead of its default value.
        DataUtils.register(context, CLOUDBERRY_CONFIG, Feature.f_65763_, FeatureUtils.m_206476_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(InitBlocks.CLOUDBERRY_BUSH.get().m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3))), List.of()));
        // The mega tree is tried first, with chance 1/3, and the regular checked tree is the
        // fallback. Out of 3 tree placements, about 1 is mega and 2 are regular.
        DataUtils.register(context, TREES_DARK_SAKURA_C, Feature.f_65754_, new RandomFeatureConfiguration(List.of(new WeightedPlacedFeature(holder_veg, 1.0F/3.0F)), holder_sakura));
        // Each tree entry takes a builder from TreeFeaturesMod, sets one block state provider from
        // the SOBPOTHI block through m_161260_, calls m_161262_, and builds the configuration with
        // m_68251_.
        DataUtils.register(context, DARK_SAKURA_TREE, Feature.f_65760_, TreeFeaturesMod.createPalmTree().m_161260_(BlockStateProvider.m_191382_(InitBlocks.SOBPOTHI.get())).m_161262_().m_68251_());
        DataUtils.register(context, MEGA_DARK_SAKURA_TREE, Feature.f_65760_, TreeFeaturesMod.createMegaDarkSakuraTree().m_161260_(BlockStateProvider.m_191382_(InitBlocks.SOBPOTHI.get())).m_161262_().m_68251_());
    }


    /**All Non-Vanilla Placed Feature Placement Modifier
     * */
    private static List<PlacementModifier> orePlacement(PlacementModifier pCountPlacement, PlacementModifier pHeightRange) {
        // Order matters, because each modifier works on the positions the previous one produced.
        // The count or rarity step decides how many attempts start, the square step spreads them
        // across the chunk, the height range sets Y, and the biome filter runs last, once the
        // final position is known.
        return List.of(pCountPlacement, InSquarePlacement.m_191715_(), pHeightRange, BiomeFilter.m_191561_());
    }

    /**
     * A fixed count per chunk; for example, 90 gives 90 attempts in every chunk.
     */
    private static List<PlacementModifier> commonOrePlacement(int pCount, PlacementModifier pHeightRange) {
        return orePlacement(CountPlacement.m_191628_(pCount), pHeightRange);
    }

    /**
     * A rarity chance in place of a count; for example, 100 keeps the attempt in about one chunk
     * of every 100. This is the only way it differs from commonOrePlacement.
     */
    private static List<PlacementModifier> rareOrePlacement(int pChance, PlacementModifier pHeightRange) {
        return orePlacement(RarityFilter.m_191900_(pChance), pHeightRange);
    }
    
    
    /**
     * Builds the stem from a biome parameter list produced by EmberdarkBiomeBuilder.build. That
     * list feeds a multi-noise biome source, and the chunk generator pairs the source with the
     * noise settings holder.
     */
    private static LevelStem createLevelStem(Holder<DimensionType> type, HolderGetter<Biome> biomeHolderGetter, Holder<NoiseGeneratorSettings> noise)
    {
        Climate.ParameterList<Holder<Biome>> biomes = EmberdarkBiomeBuilder.build(biomeHolderGetter);
        return new LevelStem(type, new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.m_274596_(biomes), noise));
    }

    /**
     * Collects the climate points emitted by EmberdarkBiomeBuilder and converts each biome key
     * through pValueGetter, so one point layout can yield a list of whatever value type the caller
     * supplies.
     */
    static <T> Climate.ParameterList<T> generateEmberdarkBiomes(Function<ResourceKey<Biome>, T> pValueGetter) {
        ImmutableList.Builder<Pair<Climate.ParameterPoint, T>> builder = ImmutableList.builder();
        // Each emitted point keeps its climate parameters. mapSecond replaces only the biome key
        // with pValueGetter's result, and entries keep the order the builder emits them in.
        new EmberdarkBiomeBuilder().addBiomes((point) -> builder.add(point.mapSecond(pValueGetter)));
        // The ImmutableList builder fixes the collected pairs before they become the
        // Climate.ParameterList.
        return new Climate.ParameterList<>(builder.build());
    }

}
