/*
 * GeckoLib item renderer that draws the flux press item with its own FluxPressItemModel.
 */
package net.drasanix.immortalobsidian.item.block.press;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FluxPressItemRenderer extends GeoItemRenderer<FluxPressItem> {

    public FluxPressItemRenderer() {
        super(new FluxPressItemModel());
    }

}
