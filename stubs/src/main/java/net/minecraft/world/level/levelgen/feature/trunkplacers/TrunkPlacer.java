// Stand-in for Minecraft's TrunkPlacer (host API, not its real code): places a tree's logs and says where leaves go.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
    }

    /** The codec fields base_height, height_rand_a, height_rand_b. */
    protected static <P extends TrunkPlacer> Products.P3<Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        return new Products.P3<>();
    }

    protected abstract TrunkPlacerType<?> m_7362_();

    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, int height, BlockPos pos, TreeConfiguration config);

    /** setDirtAt: the dirt provider's block under the trunk (always, as the mod forces dirt). */
    protected static void m_226169_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        if (config.f_161216_) setter.accept(pos, config.f_161213_.state());
    }

    /** placeLog: the trunk provider's block at pos. */
    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        setter.accept(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), config.f_68185_.state());
        return true;
    }
}
