/*
 * GeckoLib model for the Equinox axe that maps it to its geometry, texture and animation files in
 * the immortalobsidian namespace.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.relique.EquinoxAxe;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EquinoxAxeModel extends GeoModel<EquinoxAxe> {
    /**
     * Each getter builds a new ResourceLocation on every call and ignores the axe instance, so all
     * axes share one set of assets.
     */
    @Override
    public ResourceLocation getModelResource(EquinoxAxe animatable) {
        return new ResourceLocation("immortalobsidian", "geo/item/equinox_axe.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EquinoxAxe animatable) {
        return new ResourceLocation("immortalobsidian", "textures/item/equinox_axe.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EquinoxAxe animatable) {
        return new ResourceLocation("immortalobsidian", "animations/equinox_axe.animation.json");
    }
}
