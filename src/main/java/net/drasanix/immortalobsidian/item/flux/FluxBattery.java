/*
 * A flux-storing item with no behaviour of its own that passes a capacity of 5000 to FluxItem.
 */
package net.drasanix.immortalobsidian.item.flux;

import net.drasanix.immortalobsidian.util.FluxApi.FluxItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Vanishable;

public class FluxBattery extends FluxItem implements Vanishable {

    public FluxBattery(Item.Properties properties) {
        super(properties, 5000);
    }
}
