/*
 * GeckoLib model for the immortal obsidian jetpack: it names its geometry under geo/item/armor,
 * its texture under textures/armor and its animation file.
 */
package net.drasanix.immortalobsidian.item.client;

import net.drasanix.immortalobsidian.item.armor.IMJetpackItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class IMJetpackModel extends GeoModel<IMJetpackItem> {
    /**
     * The jetpack instance is ignored, so every jetpack shares these files; each getter builds a
     * new ResourceLocation on each call.
     */
    @Override
    public ResourceLocation getModelResource(IMJetpackItem animatable) {
        return new ResourceLocation("immortalobsidian", "geo/item/armor/immortal_obsidian_jetpack.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IMJetpackItem animatable) {
        return new ResourceLocation("immortalobsidian", "textures/armor/immortal_obsidian_jetpack.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IMJetpackItem animatable) {
        return new ResourceLocation("immortalobsidian", "animations/immortal_obsidian_jetpack.animation.json");
    }
}
