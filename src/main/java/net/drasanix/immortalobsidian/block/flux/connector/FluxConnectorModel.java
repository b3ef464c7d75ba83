/*
 * GeckoLib model giving FluxConnectorEntity fixed geometry, texture and animation resources in the
 * immortalobsidian namespace.
 */
package net.drasanix.immortalobsidian.block.flux.connector;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxConnectorModel extends GeoModel<FluxConnectorEntity> {

    /**
     * These locations are shared by all instances, and each getter ignores its argument. The
     * animation file must define the idle name built in FluxConnectorEntity.registerControllers.
     */
    private static final ResourceLocation MODEL =
            new ResourceLocation("immortalobsidian", "geo/block/flux_connector.geo.json");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("immortalobsidian", "textures/block/flux_connector.png");
    private static final ResourceLocation ANIMATION =
            new ResourceLocation("immortalobsidian", "animations/flux_connector.animation.json");

    @Override
    public ResourceLocation getModelResource(FluxConnectorEntity animatable) {

        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FluxConnectorEntity animatable) {

        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FluxConnectorEntity animatable) {

        return ANIMATION;
    }
}
