// Stand-in for Minecraft's HeightRangePlacement (host API, not its real code): the height_range placement step.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement {
    public static PlacementModifier m_191680_(VerticalAnchor min, VerticalAnchor max) {
        return new PlacementModifier("height_range", "trapezoid", min, max);
    }

    public static PlacementModifier m_191692_(VerticalAnchor min, VerticalAnchor max) {
        return new PlacementModifier("height_range", "uniform", min, max);
    }
}
