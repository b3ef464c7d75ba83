/*
 * GeckoLib item renderer that draws the flux wrench through a FluxWrenchModel it creates itself.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.tool.FluxWrench;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class FluxWrenchRender extends GeoItemRenderer<FluxWrench> {
    public FluxWrenchRender() {
        super(new FluxWrenchModel());
    }
}
