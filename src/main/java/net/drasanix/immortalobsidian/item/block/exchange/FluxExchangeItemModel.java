/*
 * Points GeckoLib at fixed geometry, texture and animation files for FluxExchangeItem. Each getter
 * ignores its argument and returns the same constant, so all stacks look alike; geometry and
 * texture come from the block folders.
 */
package net.drasanix.immortalobsidian.item.block.exchange;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxExchangeItemModel extends GeoModel<FluxExchangeItem> {
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian", "geo/block/flux_exchange.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian", "textures/block/flux_exchange.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian", "animations/flux_exchange.animation.json");


    public ResourceLocation getModelResource(FluxExchangeItem object) {
        return MODEL;
    }

    public ResourceLocation getTextureResource(FluxExchangeItem object) {
        return TEXTURE;
    }

    public ResourceLocation getAnimationResource(FluxExchangeItem animatable) {
        return ANIMATION;
    }
}
