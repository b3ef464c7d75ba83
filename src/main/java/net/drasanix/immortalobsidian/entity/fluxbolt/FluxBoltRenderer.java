package net.drasanix.immortalobsidian.entity.fluxbolt;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer registered for FluxBolt; the bolt has no texture of its own.
 */
public class FluxBoltRenderer extends EntityRenderer<FluxBolt> {
    public FluxBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FluxBolt fluxBolt) {
        return TextureAtlas.f_118259_;
    }
}
