/*
 * GeckoLib armor renderer that draws immortal obsidian armor through a new IMArmorModel.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.armor.IMArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class IMArmorRender extends GeoArmorRenderer<IMArmorItem> {
    public IMArmorRender() {super(new IMArmorModel());
    }
}
