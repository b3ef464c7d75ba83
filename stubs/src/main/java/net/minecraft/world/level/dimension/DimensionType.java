// Stand-in for Minecraft's DimensionType (host API, not its real code): a dimension's fixed properties, as data.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
                            double coordinateScale, boolean bedWorks, boolean respawnAnchorWorks, int minY, int height, int logicalHeight,
                            TagKey<Block> infiniburn, ResourceLocation effectsLocation, float ambientLight, MonsterSettings monsterSettings) {
    public DimensionType {
        if (height < 16 || minY + height > 2032 || logicalHeight > height || height % 16 != 0 || minY % 16 != 0) throw new IllegalStateException("Bad dimension height");
    }

    public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
    }
}
