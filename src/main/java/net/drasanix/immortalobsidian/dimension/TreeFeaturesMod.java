/*
 * Three static factories that return unbuilt tree configuration builders. All of them share
 * DARK_SAKURA_LOG trunks and DARK_SAKURA_LEAVES foliage and differ only in trunk placer, foliage
 * placer and feature size. The caller must still call build().
 */
package net.drasanix.immortalobsidian.dimension;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.MegaJungleTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class TreeFeaturesMod {

   /**
    * CurvedTrunkPlacer receives 7, 4, 0, and a blob foliage placer uses radius 2, offset 0 and
    * height 3.
    */
   public static TreeConfiguration.TreeConfigurationBuilder createPalmTree() {
	  return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LOG.get()),
			  new CurvedTrunkPlacer(7, 4, 0),
			  BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LEAVES.get()),
			  new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(0), 3),
			  new TwoLayersFeatureSize(1, 0, 1));
   }

   /**
    * StraightTrunkPlacer(4, 8, 0) adds up to 8 random blocks to a base of 4, giving trunks of 4 to
    * 12 blocks.
    */
   public static TreeConfiguration.TreeConfigurationBuilder createDarkSakuraTree() {
	  return new TreeConfiguration.TreeConfigurationBuilder(
			  BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LOG.get()),
			  new StraightTrunkPlacer(4, 8, 0),
			  BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LEAVES.get()),
			  new CherryFoliagePlacer(ConstantInt.m_146483_(4), ConstantInt.m_146483_(0), ConstantInt.m_146483_(5), 0.25F, 0.5F, 0.16666667F, 0.33333334F),
			  new TwoLayersFeatureSize(1, 0, 1));
   }

   /**
    * MegaJungleTrunkPlacer(20, 2, 19) allows trunks from 20 up to 41 blocks. The cherry foliage
    * radius is raised from 4 to 6, and feature size 1, 1, 2 leaves room for the wider trunk.
    */
   public static TreeConfiguration.TreeConfigurationBuilder createMegaDarkSakuraTree() {
	  return new TreeConfiguration.TreeConfigurationBuilder(
			  BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LOG.get()),
			  new MegaJungleTrunkPlacer(20, 2, 19),
			  BlockStateProvider.m_191382_(InitBlocks.DARK_SAKURA_LEAVES.get()),
			  new CherryFoliagePlacer(ConstantInt.m_146483_(6), ConstantInt.m_146483_(0), ConstantInt.m_146483_(5), 0.25F, 0.5F, 0.16666667F, 0.33333334F),
			  new TwoLayersFeatureSize(1, 1, 2));
   }
}
