package net.drasanix.immortalobsidian.dimension;

import java.util.List;

import net.drasanix.immortalobsidian.ImmortalObsidian;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Key and registration helpers for the datagen bootstraps in DataRegister.
 */
public class DataUtils {

    /**
     * A key named immortalobsidian:<name> in the given registry.
     */
    public static <T> ResourceKey<T> createKey(ResourceKey<? extends Registry<T>> registry, String name) {
        return ResourceKey.m_135785_(registry, new ResourceLocation(ImmortalObsidian.MOD_ID, name));
    }

    public static <T> void register(BootstapContext<T> context, ResourceKey<T> key, T value) {
        context.m_255272_(key, value);
    }

    /**
     * Like FeatureUtils.register: pairs the feature with its configuration.
     */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC config) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, config));
    }

    /**
     * Like PlacementUtils.register: the configured feature with its placement modifiers in order.
     */
    public static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
        context.m_255272_(key, new PlacedFeature(feature, List.of(modifiers)));
    }
}
