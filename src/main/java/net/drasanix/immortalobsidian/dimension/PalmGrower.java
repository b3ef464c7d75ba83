/*
 * Tree grower whose m_213888_ override ignores both the random source and the boolean and returns
 * null in every case.
 */
package net.drasanix.immortalobsidian.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class PalmGrower extends AbstractTreeGrower {

   protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource p_256308_, boolean p_256632_) {
      return null;
   }
}
