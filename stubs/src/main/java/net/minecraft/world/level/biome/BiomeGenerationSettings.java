// Stand-in for Minecraft's BiomeGenerationSettings (host API, not its real code): a biome's carvers and features by step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record BiomeGenerationSettings(Map<GenerationStep.Carving, List<ResourceKey<ConfiguredWorldCarver<?>>>> carvers,
                                      Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features) {
    public static class Builder {
        private final Map<GenerationStep.Carving, List<ResourceKey<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
        private final Map<GenerationStep.Decoration, List<ResourceKey<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        /**
         * Both lookups are ignored, so an unregistered feature or carver key is accepted here;
         * Minecraft's builder resolves each key and throws on a missing one.
         */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        }

        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        public Builder m_255308_(GenerationStep.Carving step, ResourceKey<ConfiguredWorldCarver<?>> carver) {
            carvers.computeIfAbsent(step, s -> new ArrayList<>()).add(carver);
            return this;
        }

        public BiomeGenerationSettings m_255380_() {
            return new BiomeGenerationSettings(carvers, features);
        }
    }
}
