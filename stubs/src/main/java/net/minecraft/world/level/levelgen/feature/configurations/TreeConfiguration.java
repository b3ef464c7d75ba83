// Stand-in for Minecraft's TreeConfiguration (host API, not its real code): a tree's blocks and shape.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider f_68185_;
    public final BlockStateProvider f_161213_;
    public final boolean f_161216_;

    TreeConfiguration(TreeConfigurationBuilder b) {
        this.f_68185_ = b.trunk;
        this.f_161213_ = b.dirt;
        this.f_161216_ = b.forceDirt;
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunk;
        private BlockStateProvider dirt = BlockStateProvider.m_191382_(Blocks.f_50493_);
        private boolean forceDirt;

        /**
         * Only the trunk provider is kept; the trunk placer, foliage provider, foliage placer and
         * size are dropped, while Minecraft's builder keeps them all.
         */
        public TreeConfigurationBuilder(BlockStateProvider trunk, TrunkPlacer trunkPlacer, BlockStateProvider foliage, FoliagePlacer foliagePlacer, FeatureSize size) {
            this.trunk = trunk;
        }

        public TreeConfigurationBuilder m_161260_(BlockStateProvider dirt) {
            this.dirt = dirt;
            return this;
        }

        public TreeConfigurationBuilder m_161262_() {
            this.forceDirt = true;
            return this;
        }

        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(this);
        }
    }
}
