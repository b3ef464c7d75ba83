package net.drasanix.immortalobsidian.entity.trackedboat;

import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A boat on tracks: ridden as a boat, and broken it gives back the tracked boat item.
 */
public class TrackedBoat extends Boat {
    public TrackedBoat(EntityType<? extends TrackedBoat> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public Item m_38369_() {
        return InitItems.TRACKED_BOAT.get();
    }
}
