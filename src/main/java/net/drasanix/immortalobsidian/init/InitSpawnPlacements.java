/*
 * Sets the magma crab's natural spawn placement: on the ground, measured against the motion
 * blocking heightmap that ignores leaves, with MagmaCrab::bypassSpawnRules checked for each
 * attempt. It calls get on the entity RegistryObject, so it must run after entity registration.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public class InitSpawnPlacements {

    public static void register() {
        magmaCrabSpawnPlacement();
    }

    private static void magmaCrabSpawnPlacement() {
        SpawnPlacements.m_21754_(InitEntityTypes.MAGMA_CRAB.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MagmaCrab::bypassSpawnRules);
    }
}
