// Stand-in for Minecraft's FoliagePlacer (host API, not its real code): leaves around a trunk's attachment points.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.IntProvider;

public abstract class FoliagePlacer {
    protected final IntProvider f_68519_;
    protected final IntProvider f_68520_;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.f_68519_ = radius;
        this.f_68520_ = offset;
    }

    public static final class FoliageAttachment {
        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
        }
    }
}
