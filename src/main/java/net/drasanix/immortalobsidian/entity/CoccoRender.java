/*
 * Renders each CoccoEntity through the stock thrown-item renderer, which draws the item the entity
 * returns from m_7881_.
 */
package net.drasanix.immortalobsidian.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws the thrown coconut as its item.
 */
public class CoccoRender extends ThrownItemRenderer<CoccoEntity> {
    public CoccoRender(EntityRendererProvider.Context context) {
        super(context);
    }
}
