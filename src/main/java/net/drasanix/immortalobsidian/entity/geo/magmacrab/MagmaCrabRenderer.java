/*
 * GeckoLib entity renderer for MagmaCrab whose geometry, texture and animations come from the
 * MagmaCrabModel created here for each renderer.
 */
package net.drasanix.immortalobsidian.entity.geo.magmacrab;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws MagmaCrab through GeckoLib using MagmaCrabModel.
 */
public class MagmaCrabRenderer extends GeoEntityRenderer<MagmaCrab> {
    public MagmaCrabRenderer(EntityRendererProvider.Context context) {
        super(context, new MagmaCrabModel());
    }
}
