/*
 * Points GeckoLib at the flux pulverizer item's geometry, texture and animation files. All three
 * getters ignore the item argument and return shared constants, so every pulverizer stack uses one
 * set of assets.
 */
package net.drasanix.immortalobsidian.item.block.pulverizer;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxPulverizerItemModel extends GeoModel<FluxPulverizerItem> {

    /**
     * Static final locations are built once at class load instead of on each render call; paths
     * resolve inside the immortalobsidian namespace.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian", "geo/block/flux_pulverizer.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian", "textures/block/flux_pulverizer.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian", "animations/flux_pulverizer.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxPulverizerItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxPulverizerItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxPulverizerItem animatable) {
        return ANIMATION;
    }
}
