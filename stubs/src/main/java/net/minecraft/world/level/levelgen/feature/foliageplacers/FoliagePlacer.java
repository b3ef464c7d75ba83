// Stand-in for Minecraft's FoliagePlacer (host API, not its real code): leaves around a trunk's attachment points.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;

public abstract class FoliagePlacer {
    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
    }

    public static final class FoliageAttachment {
        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
        }
    }
}
