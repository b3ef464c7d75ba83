/*
 * Points GeckoLib at the magma crab's geometry, texture and animation files in the
 * immortalobsidian namespace, returning the same three locations for every crab regardless of its
 * state.
 */
package net.drasanix.immortalobsidian.entity.geo.magmacrab;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MagmaCrabModel extends GeoModel<MagmaCrab> {

    @Override
    public ResourceLocation getModelResource(MagmaCrab animatable) {
        return new ResourceLocation("immortalobsidian", "geo/entity/magma_crab.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MagmaCrab animatable) {
        return new ResourceLocation("immortalobsidian",  "textures/entity/magma_crab.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MagmaCrab animatable) {
        return new ResourceLocation("immortalobsidian", "animations/magma_crab.animation.json");
    }
}
