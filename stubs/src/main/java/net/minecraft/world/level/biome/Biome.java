// Stand-in for Minecraft's Biome (host API, not its real code): built once its settings are all given (nothing is kept).
package net.minecraft.world.level.biome;

public class Biome {
    Biome(BiomeBuilder b) {
    }

    public enum TemperatureModifier { NONE }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;
        private BiomeSpecialEffects specialEffects;

        public BiomeBuilder m_47611_(float temperature) {
            return this;
        }

        public BiomeBuilder m_47609_(float downfall) {
            return this;
        }

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            return this;
        }

        public BiomeBuilder m_47599_(TemperatureModifier modifier) {
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings settings) {
            this.generationSettings = settings;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings settings) {
            this.mobSettings = settings;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) {
            this.specialEffects = effects;
            return this;
        }

        /**
         * Only the three settings objects are checked, and the other setters drop their values;
         * Minecraft's builder also requires temperature, downfall and precipitation.
         */
        public Biome m_47592_() {
            if (generationSettings == null || mobSettings == null || specialEffects == null) throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(this);
        }
    }
}
