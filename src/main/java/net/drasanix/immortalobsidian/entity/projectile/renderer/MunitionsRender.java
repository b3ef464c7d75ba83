package net.drasanix.immortalobsidian.entity.projectile.renderer;

import net.drasanix.immortalobsidian.entity.projectile.Munitions;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws a munition in flight as the item it carries.
 */
public class MunitionsRender extends ThrownItemRenderer<Munitions> {
    public MunitionsRender(EntityRendererProvider.Context context) {
        super(context);
    }
}
