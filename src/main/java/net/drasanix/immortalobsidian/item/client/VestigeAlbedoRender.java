/*
 * GeckoLib armor renderer that draws the Vestige Albedo relic using a VestigeAlbedoModel it builds
 * on construction.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.relique.VestigeAlbedo;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class VestigeAlbedoRender extends GeoArmorRenderer<VestigeAlbedo> {
    public VestigeAlbedoRender() {
        super(new VestigeAlbedoModel());
    }
}
