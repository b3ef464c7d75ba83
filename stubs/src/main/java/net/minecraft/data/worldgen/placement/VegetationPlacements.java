// Stand-in for Minecraft's VegetationPlacements (host API, not its real code): the tree placement list.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class VegetationPlacements {
    public static List<PlacementModifier> m_195479_(PlacementModifier count) {
        // The heightmap step uses MOTION_BLOCKING, while Minecraft's tree placement uses
        // OCEAN_FLOOR here.
        return List.of(count, InSquarePlacement.m_191715_(), new PlacementModifier("surface_water_depth_filter", 0),
                new PlacementModifier("heightmap", Heightmap.Types.MOTION_BLOCKING), BiomeFilter.m_191561_());
    }
}
