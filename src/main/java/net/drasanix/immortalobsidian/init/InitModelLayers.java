/*
 * Holds the model layer locations that client model code uses to look up entity model geometry,
 * each made from an "immortalobsidian" resource path plus a layer name.
 */
package net.drasanix.immortalobsidian.init;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class InitModelLayers {

    public static final ModelLayerLocation  MUSHROOM_CUBE = new ModelLayerLocation(new ResourceLocation("immortalobsidian", "mushroom_cube"), "main");
    /**
     * Uses the same mushroom_cube path as the field above; only the layer name "outer" separates
     * the two, so they name distinct layers of one model.
     */
    public static final ModelLayerLocation  MUSHROOM_CUBE_OUTER = new ModelLayerLocation(new ResourceLocation("immortalobsidian", "mushroom_cube"), "outer");

    public static final ModelLayerLocation  SPEAR_LAYER = new ModelLayerLocation(new ResourceLocation("immortalobsidian", "spear_layer"),"main");

    public static final ModelLayerLocation TRACKER_BOAT = new ModelLayerLocation(new ResourceLocation("immortalobsidian", "tracked_boat"), "main");

    public static final ModelLayerLocation FLUX_MANIPULATOR = new ModelLayerLocation(new ResourceLocation("immortalobsidian", "flux_manipulator"), "main");
}
