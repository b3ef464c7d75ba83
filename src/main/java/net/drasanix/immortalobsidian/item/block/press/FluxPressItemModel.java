/*
 * Points GeckoLib at the flux press item's geometry, texture and animation files. Each getter
 * ignores the item passed in and returns the same constant, so every flux press stack draws and
 * animates alike.
 */
package net.drasanix.immortalobsidian.item.block.press;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxPressItemModel extends GeoModel<FluxPressItem> {

    /**
     * Built once when the class loads, so render-time lookups create no new locations; each path
     * is relative to the immortalobsidian namespace.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian", "geo/block/flux_press.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian", "textures/block/flux_press.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian", "animations/flux_press.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxPressItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxPressItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxPressItem animatable) {
        return ANIMATION;
    }
}
