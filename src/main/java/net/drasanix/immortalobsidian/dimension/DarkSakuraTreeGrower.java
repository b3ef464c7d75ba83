/*
 * Gives dark sakura saplings their tree features: DataRegister.DARK_SAKURA_TREE for normal growth
 * and MEGA_DARK_SAKURA_TREE for mega growth.
 */
package net.drasanix.immortalobsidian.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractMegaTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class DarkSakuraTreeGrower extends AbstractMegaTreeGrower {
    /**
     * Neither argument is read, so every normal growth yields the same feature key.
     */
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean flag) {
        return DataRegister.DARK_SAKURA_TREE;
    }

    protected ResourceKey<ConfiguredFeature<?, ?>> m_213566_(RandomSource randomSource) {
        return DataRegister.MEGA_DARK_SAKURA_TREE;
    }
}
