/*
 * GeckoLib model for the Vestige Albedo relic, which is drawn as armor: geometry sits under
 * geo/item/armor and the texture under textures/armor.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.relique.VestigeAlbedo;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VestigeAlbedoModel extends GeoModel<VestigeAlbedo> {
    /**
     * All three getters ignore the instance passed in and return a freshly built location, so
     * every Vestige Albedo uses identical assets.
     */
    @Override
    public ResourceLocation getModelResource(VestigeAlbedo animatable) {
        return new ResourceLocation("immortalobsidian", "geo/item/armor/vestige_albedo.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(VestigeAlbedo animatable) {
        return new ResourceLocation("immortalobsidian", "textures/armor/vestige_albedo.png");
    }

    @Override
    public ResourceLocation getAnimationResource(VestigeAlbedo animatable) {return new ResourceLocation("immortalobsidian", "animations/vestige_albedo.animation.json");
    }
}
