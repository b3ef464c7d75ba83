// Stand-in for Minecraft's Biome (host API, not its real code): a biome's climate, features, spawns and effects, as data.
package net.minecraft.world.level.biome;

public class Biome {
    public final float temperature;
    public final float downfall;
    public final boolean hasPrecipitation;
    public final TemperatureModifier temperatureModifier;
    public final BiomeGenerationSettings generationSettings;
    public final MobSpawnSettings mobSettings;
    public final BiomeSpecialEffects specialEffects;

    Biome(BiomeBuilder b) {
        this.temperature = b.temperature;
        this.downfall = b.downfall;
        this.hasPrecipitation = b.hasPrecipitation;
        this.temperatureModifier = b.temperatureModifier;
        this.generationSettings = b.generationSettings;
        this.mobSettings = b.mobSettings;
        this.specialEffects = b.specialEffects;
    }

    public enum TemperatureModifier { NONE }

    public static class BiomeBuilder {
        private float temperature;
        private float downfall;
        private boolean hasPrecipitation = true;
        private TemperatureModifier temperatureModifier = TemperatureModifier.NONE;
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;
        private BiomeSpecialEffects specialEffects;

        public BiomeBuilder m_47611_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder m_47609_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder m_47599_(TemperatureModifier modifier) {
            this.temperatureModifier = modifier;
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

        public Biome m_47592_() {
            if (generationSettings == null || mobSettings == null || specialEffects == null) throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(this);
        }
    }
}
