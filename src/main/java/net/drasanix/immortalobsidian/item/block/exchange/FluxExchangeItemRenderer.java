/*
 * Draws FluxExchangeItem through GeckoLib, with a new FluxExchangeItemModel for each renderer.
 */
package net.drasanix.immortalobsidian.item.block.exchange;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FluxExchangeItemRenderer extends GeoItemRenderer<FluxExchangeItem> {
    public FluxExchangeItemRenderer() {
        super(new FluxExchangeItemModel());
    }
}
