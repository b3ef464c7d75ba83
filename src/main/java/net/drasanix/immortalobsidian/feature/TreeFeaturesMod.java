/*
 * Defines two configured tree features, a regular and a mega dark sakura tree, both built from the
 * mod's dark sakura log and leaves, and registers them under the two keys when bootstrap runs.
 * Each builder helper returns an unbuilt TreeConfigurationBuilder. Bootstrap calls m_68251_ on it
 * and hands the result, together with Feature.f_65760_, to FeatureUtilsMod.register.
 */
package net.drasanix.immortalobsidian.feature;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.MegaJungleTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class TreeFeaturesMod {
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_DARK_SAKURA_TREE = FeatureUtilsMod.createKey("mega_dark_sakura_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DARK_SAKURA_TREE = FeatureUtilsMod.createKey("dark_sakura_tree");


    /**
     * Builds a straight-trunk tree with blob foliage of the given radius, zero offset and height
     * 3, and a two-layer size of (1, 0, 1); the log and the leaves each come from a single block.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createStraightBlobTree(Block log, Block leaves, int baseHeight, int heightRandA, int heightRandB, int foliageRadius) {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(log), new StraightTrunkPlacer(baseHeight, heightRandA, heightRandB), BlockStateProvider.m_191382_(leaves), new BlobFoliagePlacer(ConstantInt.m_146483_(foliageRadius), ConstantInt.m_146483_(0), 3), new TwoLayersFeatureSize(1, 0, 1));
    }

    /**
     * Trunk height is 4 plus a random 0 to 8 plus a random 0 to 0, so 4 to 12 blocks. The cherry
     * foliage has radius 4, offset 0 and height 5, and the four float chances shape its holes and
     * hanging leaves.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createDarkSakuraTree(){
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LOG.get()),new StraightTrunkPlacer(4,8,0),BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LEAVES.get()),new CherryFoliagePlacer(ConstantInt.m_146483_(4),ConstantInt.m_146483_(0),ConstantInt.m_146483_(5),0.25F,0.5F,0.16666667F,0.33333334F),new TwoLayersFeatureSize(1,0,1));
    }
    /**
     * Uses a mega jungle trunk with base 10 and random parts of up to 2 and 19, giving 10 to 31
     * blocks. It has a wider foliage radius of 6 and a two-layer size of (1, 1, 2), so more room
     * is checked around the taller trunk.
     */
    private static TreeConfiguration.TreeConfigurationBuilder createMegaDarkSakuraTree(){
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LOG.get()),new MegaJungleTrunkPlacer(10,2,19),BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LEAVES.get()),new CherryFoliagePlacer(ConstantInt.m_146483_(6),ConstantInt.m_146483_(0),ConstantInt.m_146483_(5),0.25F,0.5F,0.16666667F,0.33333334F),new TwoLayersFeatureSize(1,1,2));
    }


    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        context.m_255420_(Registries.f_256747_);

        BlockPredicate.m_224780_(InitBlocks.DARK_SAKURA_SAPLING.get(),InitBlocks.VIOLET_MUSHROOM.get(),InitBlocks.SWEET_BLUE_PERIOD_BUSH.get(),InitBlocks.SWEET_LYXY_BUSH.get());

        FeatureUtilsMod.register(context,DARK_SAKURA_TREE,Feature.f_65760_,createDarkSakuraTree().m_68251_());
        FeatureUtilsMod.register(context,MEGA_DARK_SAKURA_TREE, Feature.f_65760_, createMegaDarkSakuraTree().m_68251_());


    }

}
