/*
 * Renders the pulverizer's block entity with GeckoLib through a new FluxPulverizerModel.
 */
package net.drasanix.immortalobsidian.block.flux.pulverizer;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FluxPulverizerRenderer extends GeoBlockRenderer<FluxPulverizerEntity> {
    public FluxPulverizerRenderer() {
        super(new FluxPulverizerModel());
    }


}
