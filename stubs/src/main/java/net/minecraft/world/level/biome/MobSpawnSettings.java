// Stand-in for Minecraft's MobSpawnSettings (host API, not its real code): a biome's spawn entries.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(List<SpawnEntry> spawners) {
    public record SpawnEntry(MobCategory category, SpawnerData data) {
    }

    public static class SpawnerData {
        /**
         * All four arguments are dropped here; Minecraft's spawner data keeps them.
         */
        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
        }
    }

    public static class Builder {
        private final List<SpawnEntry> spawners = new ArrayList<>();

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.add(new SpawnEntry(category, data));
            return this;
        }

        public MobSpawnSettings m_48381_() {
            return new MobSpawnSettings(List.copyOf(spawners));
        }
    }
}
