/*
 * GeckoLib model that gives every FluxExchangeEntity the same fixed geometry, texture and
 * animation resources from the immortalobsidian namespace. The entity passed to each getter is
 * ignored, so all exchanges share one look and one animation file; FluxExchangeRenderer builds it.
 */
package net.drasanix.immortalobsidian.block.flux.exchange;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxExchangeModel extends GeoModel<FluxExchangeEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian", "geo/block/flux_exchange.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian", "textures/block/flux_exchange.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian", "animations/flux_exchange.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxExchangeEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxExchangeEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxExchangeEntity animatable) {
        return ANIMATION;
    }
}
