// Stand-in for Minecraft's PlacementUtils (host API, not its real code): placed-feature helpers the mod uses.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier f_195354_ = new PlacementModifier("heightmap", Heightmap.Types.MOTION_BLOCKING);

    public static void m_254943_(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        context.m_255272_(key, new PlacedFeature(feature, List.copyOf(placement)));
    }

    public static void m_255206_(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... placement) {
        m_254943_(context, key, feature, List.of(placement));
    }

    /** countExtra: count plus extra with the given chance. */
    public static PlacementModifier m_195364_(int count, float extraChance, int extraCount) {
        // Any chance is accepted here; Minecraft throws IllegalStateException unless 1/extraChance
        // is close to a whole number, so 0.1 (weight 10) passes there while 0.3 (3.33) fails.
        return new PlacementModifier("count", count, extraChance, extraCount);
    }

    /** filteredByBlockSurvival: only where the block could stay. */
    public static PlacementModifier m_206493_(Block block) {
        return new PlacementModifier("block_predicate_filter", "would_survive", block.m_49966_());
    }

    /** onlyWhenEmpty: an inline placed feature that places only into air. */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> m_206495_(F feature, FC config) {
        Holder<ConfiguredFeature<?, ?>> configured = Holder.m_205709_(new ConfiguredFeature<>(feature, config));
        return Holder.m_205709_(new PlacedFeature(configured, List.of(new PlacementModifier("block_predicate_filter", "matching_blocks", "minecraft:air"))));
    }
}
