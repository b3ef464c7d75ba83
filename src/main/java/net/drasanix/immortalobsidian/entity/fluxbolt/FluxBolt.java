package net.drasanix.immortalobsidian.entity.fluxbolt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

/**
 * A bolt of flux: a lightning strike of the mod's own type.
 */
public class FluxBolt extends LightningBolt {
    public FluxBolt(EntityType<? extends FluxBolt> entityType, Level level) {
        super(entityType, level);
    }
}
