/*
 * GeckoLib block renderer that draws FluxExchangeEntity through a new FluxExchangeModel.
 */
package net.drasanix.immortalobsidian.block.flux.exchange;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FluxExchangeRenderer extends GeoBlockRenderer<FluxExchangeEntity> {
    public FluxExchangeRenderer() {
        super(new FluxExchangeModel());
    }
}
