/*
 * Builds a trunk that climbs one block per level and drifts sideways at random levels, then
 * returns one foliage attachment at its top. The codec and constructor pass the three height
 * values to the TrunkPlacer base. All placement works on a single mutable position that moves up
 * after each block.
 */
package net.drasanix.immortalobsidian.dimension;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.drasanix.immortalobsidian.init.InitTrunkPlacerTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class CurvedTrunkPlacer extends TrunkPlacer {
    /**
     * Instances are built from the base parameter set read by m_70305_, mapped onto the three-int
     * constructor in its argument order.
     */
    public static final Codec<CurvedTrunkPlacer> CODEC = RecordCodecBuilder.create((instance) -> m_70305_(instance).apply(instance, CurvedTrunkPlacer::new));

    public CurvedTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    protected TrunkPlacerType<?> m_7362_() {
        return InitTrunkPlacerTypes.CURVED_TRUNK_PLACER.get();
    }

    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> consumer, RandomSource randomSource, int height, BlockPos pos, TreeConfiguration config) {
        m_226169_(level, consumer, randomSource, pos.m_7495_(), config);
        BlockPos.MutableBlockPos trunkPos = pos.m_122032_();

        for(int i = 0; i < height; ++i) {
            // Every few blocks the trunk shifts one step sideways to form the curve
            if (i != 0 && i % randomSource.m_216339_(2, 4) == 0) {
                trunkPos.m_122173_(Direction.Plane.HORIZONTAL.m_235690_(randomSource).m_122427_());
            }

            m_226187_(level, consumer, randomSource, trunkPos, config);
            trunkPos.m_122173_(Direction.UP);
        }

        // trunkPos has already moved up past the last block, so foliage attaches one above the
        // trunk top; with height 0 it attaches at pos itself.
        return ImmutableList.of(new FoliagePlacer.FoliageAttachment(trunkPos, 0, false));
    }
}
