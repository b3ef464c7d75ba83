/*
 * GeckoLib model for the flux wrench that maps it to its geometry, texture and animation files in
 * the immortalobsidian namespace.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.tool.FluxWrench;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FluxWrenchModel extends GeoModel<FluxWrench> {
    /**
     * The wrench instance is never read, and every call returns a freshly built location, so all
     * wrenches draw with the same files.
     */
    @Override
    public ResourceLocation getModelResource(FluxWrench animatable) {
        return new ResourceLocation("immortalobsidian", "geo/item/flux_wrench.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FluxWrench animatable) {
        return new ResourceLocation("immortalobsidian", "textures/item/flux_wrench.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FluxWrench animatable) {
        return new ResourceLocation("immortalobsidian", "animations/flux_wrench.animation.json");
    }
}
