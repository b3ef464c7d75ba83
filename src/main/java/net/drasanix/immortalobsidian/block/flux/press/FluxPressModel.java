/*
 * GeckoLib model for the flux press that gives every entity the same model, texture and animation
 * locations in the immortalobsidian namespace, whatever the instance passed in.
 */
package net.drasanix.immortalobsidian.block.flux.press;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxPressModel extends GeoModel<FluxPressEntity> {

    /**
     * The three locations are built once and shared by all presses, since none of the getters
     * reads the entity.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("immortalobsidian", "geo/block/flux_press.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("immortalobsidian", "textures/block/flux_press.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("immortalobsidian", "animations/flux_press.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxPressEntity pAnimatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxPressEntity pAnimatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxPressEntity pAnimatable) {
        return ANIMATION;
    }
}
