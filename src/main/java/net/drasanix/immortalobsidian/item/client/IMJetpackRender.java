/*
 * GeckoLib armor renderer that draws the immortal obsidian jetpack through a new IMJetpackModel.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.armor.IMJetpackItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class IMJetpackRender extends GeoArmorRenderer<IMJetpackItem> {
    public IMJetpackRender() { super(new IMJetpackModel()); }
}
