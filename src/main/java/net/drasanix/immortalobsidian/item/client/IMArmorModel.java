/*
 * GeckoLib model for the immortal obsidian armor pieces; the geometry sits under geo/item/armor
 * while the texture sits under textures/armor.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.armor.IMArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IMArmorModel extends GeoModel<IMArmorItem> {
    /**
     * Every armor item gets the same geometry, texture and animation, since the instance argument
     * is ignored and each call builds a new location.
     */
    @Override
    public ResourceLocation getModelResource(IMArmorItem animatable) {
        return new ResourceLocation("immortalobsidian", "geo/item/armor/immortal_obsidian_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IMArmorItem animatable) {
        return new ResourceLocation("immortalobsidian", "textures/armor/immortal_obsidian_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IMArmorItem animatable) {
        return new ResourceLocation("immortalobsidian","animations/immortal_obsidian_armor.animation.json");
    }
}
