/*
 * Plain item that adjusts its properties with one call before construction.
 */
package net.drasanix.immortalobsidian.item.bottle;

import net.minecraft.world.item.Item;

public class ObsidianBottleItem extends Item {
    public ObsidianBottleItem(Properties properties) {
        super(properties.m_41486_());
    }
}
