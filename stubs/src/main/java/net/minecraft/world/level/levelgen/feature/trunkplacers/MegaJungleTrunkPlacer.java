// Stand-in for Minecraft's MegaJungleTrunkPlacer (host API, not its real code): a straight two-by-two trunk (no branches here).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public class MegaJungleTrunkPlacer extends TrunkPlacer {
    public MegaJungleTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return null;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, int height, BlockPos pos, TreeConfiguration config) {
        for (int i = 0; i < height; i++) {
            for (int dx = 0; dx < 2; dx++) {
                for (int dz = 0; dz < 2; dz++) {
                    BlockPos p = new BlockPos(pos.m_123341_() + dx, pos.m_123342_() + i, pos.m_123343_() + dz);
                    if (i == 0) m_226169_(level, setter, random, p.m_7495_(), config);
                    m_226187_(level, setter, random, p, config);
                }
            }
        }
        return List.of(new FoliagePlacer.FoliageAttachment(pos.m_6630_(height), 0, true));
    }
}
