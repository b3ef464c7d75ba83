// Stand-in for Minecraft's BiomeSpecialEffects (host API, not its real code): a biome's colours, mood and music.
package net.minecraft.world.level.biome;

public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor, Integer foliageColor, Integer grassColor,
                                  AmbientMoodSettings mood, Object music) {
    public static class Builder {
        /**
         * Here -1 marks an unset colour, so setting a colour to -1 still fails the build check;
         * Minecraft's builder tracks unset colours separately and accepts any int.
         */
        private int fogColor = -1;
        private int waterColor = -1;
        private int waterFogColor = -1;
        private int skyColor = -1;
        private Integer foliageColor;
        private Integer grassColor;
        private AmbientMoodSettings mood;
        private Object music;

        public Builder m_48019_(int c) {
            fogColor = c;
            return this;
        }

        public Builder m_48034_(int c) {
            waterColor = c;
            return this;
        }

        public Builder m_48037_(int c) {
            waterFogColor = c;
            return this;
        }

        public Builder m_48040_(int c) {
            skyColor = c;
            return this;
        }

        public Builder m_48043_(int c) {
            foliageColor = c;
            return this;
        }

        public Builder m_48045_(int c) {
            grassColor = c;
            return this;
        }

        public Builder m_48027_(AmbientMoodSettings m) {
            mood = m;
            return this;
        }

        public Builder m_48021_(Object m) {
            music = m;
            return this;
        }

        public BiomeSpecialEffects m_48018_() {
            if (fogColor == -1 || waterColor == -1 || waterFogColor == -1 || skyColor == -1) throw new IllegalStateException("Missing 'fog' / 'water' / 'water fog' / 'sky' colour");
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, foliageColor, grassColor, mood, music);
        }
    }
}
