/*
 * GeckoLib item renderer that draws the flux pulverizer item through a FluxPulverizerItemModel it
 * creates itself.
 */
package net.drasanix.immortalobsidian.item.block.pulverizer;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FluxPulverizerItemRenderer extends GeoItemRenderer<FluxPulverizerItem> {

    public FluxPulverizerItemRenderer() {
        super(new FluxPulverizerItemModel());
    }

}
