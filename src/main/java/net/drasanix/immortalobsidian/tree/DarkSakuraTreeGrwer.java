/*
 * Picks which configured tree feature a sapling grows, using the mega tree grower base; each
 * choice returns a fixed key from TreeFeaturesMod.
 */
package net.drasanix.immortalobsidian.tree;

import net.drasanix.immortalobsidian.feature.TreeFeaturesMod;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class DarkSakuraTreeGrwer extends AbstractMegaTreeGrower {

    /**
     * Ignores the random source and the flower flag, so this path always yields the regular dark
     * sakura tree.
     */
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean hasFlowers) {
        return TreeFeaturesMod.DARK_SAKURA_TREE;
    }

    /**
     * Also ignores randomness and always returns the mega dark sakura tree key.
     */
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource pRandom) {
        return TreeFeaturesMod.MEGA_DARK_SAKURA_TREE;
    }
}
