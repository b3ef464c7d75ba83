// Stand-in for Minecraft's FeatureUtils (host API, not its real code): the patch helper the mod uses.
package net.minecraft.data.worldgen.features;

import java.util.List;

import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class FeatureUtils {
    /** simplePatchConfiguration: 96 tries, spread 7/3, placed only into empty spots. */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> RandomPatchConfiguration m_206476_(F feature, FC config, List<Block> onlyOn) {
        return new RandomPatchConfiguration(96, 7, 3, PlacementUtils.m_206495_(feature, config));
    }
}
