/*
 * Supplies GeckoLib with the geometry, texture and animation files for the pulverizer under the
 * immortalobsidian namespace. Each getter returns the same constant whatever entity is passed, so
 * every pulverizer looks and animates identically.
 */
package net.drasanix.immortalobsidian.block.flux.pulverizer;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxPulverizerModel extends GeoModel<FluxPulverizerEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian","geo/block/flux_pulverizer.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian","textures/block/flux_pulverizer.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian","animations/flux_pulverizer.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxPulverizerEntity pAnimatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxPulverizerEntity pAnimatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxPulverizerEntity pAnimatable) {
        return ANIMATION;
    }

}
