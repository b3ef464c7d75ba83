package net.drasanix.immortalobsidian.dimension;

import java.util.OptionalLong;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.dimension.DimensionType;

public class DimensionTypesMod {

    /**
     * The Emberdark: a hot world with sky light and no ceiling. minY -64 and height 384 match the
     * noise range in NoiseRouterDataMod; beds and respawn anchors do not work there.
     */
    public static DimensionType emberdark() {
        return new DimensionType(OptionalLong.empty(), true, false, true, false, 1.0D, false, false,
                -64, 384, 384, BlockTags.create(new ResourceLocation("infiniburn_overworld")), new ResourceLocation("overworld"), 0.0F,
                new DimensionType.MonsterSettings(false, false, UniformInt.m_146622_(0, 7), 0));
    }
}
