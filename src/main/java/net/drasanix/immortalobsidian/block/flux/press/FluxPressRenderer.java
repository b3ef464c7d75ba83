/*
 * GeckoLib block renderer that draws each press through a new FluxPressModel.
 */
package net.drasanix.immortalobsidian.block.flux.press;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FluxPressRenderer extends GeoBlockRenderer<FluxPressEntity> {
    public FluxPressRenderer() {
        super(new FluxPressModel());
    }
}
