/*
 * An ItemFluxBase item marked Vanishable that adds nothing beyond passing its properties up.
 */
package net.drasanix.immortalobsidian.item.flux;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Vanishable;

public class BatteryFlux extends ItemFluxBase implements Vanishable {
    public BatteryFlux(Item.Properties props) {
        super(props);
    }
}
