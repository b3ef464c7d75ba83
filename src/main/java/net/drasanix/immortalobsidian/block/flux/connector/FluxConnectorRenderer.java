/*
 * GeckoLib block renderer that draws FluxConnectorEntity through a new FluxConnectorModel.
 */
package net.drasanix.immortalobsidian.block.flux.connector;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FluxConnectorRenderer extends GeoBlockRenderer<FluxConnectorEntity> {
    public FluxConnectorRenderer() {
        super(new FluxConnectorModel());
    }
}
