/*
 * Renders a TrackedBoat each frame. The constructor bakes a TrackedBoatModel from the TRACKER_BOAT
 * layer once. Each render pushes a pose, turns and flips it, draws the model with the fixed
 * texture, and pops the pose. It then lets the base EntityRenderer do its own drawing in the
 * untouched pose.
 */
package net.drasanix.immortalobsidian.entity.trackedboat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws TrackedBoatModel with TRACKED_BOAT_LOCATION, turned to the boat's yaw.
 */
public class TrackedBoatRenderer extends EntityRenderer<TrackedBoat> {
    public static final ResourceLocation TRACKED_BOAT_LOCATION = new ResourceLocation("immortalobsidian", "textures/entity/tracked_boat/tracked_boat.png");
    private final TrackedBoatModel model;

    public TrackedBoatRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Baked once per renderer, not per frame; the TRACKER_BOAT layer must be registered before
        // this runs.
        this.model = new TrackedBoatModel(context.m_174023_(InitModelLayers.TRACKER_BOAT));
    }

    @Override
    public void m_7392_(TrackedBoat boat, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The turn about the vertical axis is 180 - yaw degrees. For example, yaw 90 turns the
        // model by 90 degrees and yaw 0 by 180.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));
        // Model space points down with its ground at y = 24 px, so flip it and lift it by 1.5.
        poseStack.m_252880_(0.0F, 1.5F, 0.0F);
        // Negating x together with y amounts to a 180-degree turn about z, so the mesh ends up
        // upside-right without being mirrored.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        // The buffer comes from the model's render type for the texture that m_5478_ returns, so
        // changing TRACKED_BOAT_LOCATION changes what is drawn. The colour is passed as opaque
        // white.
        this.model.m_7695_(poseStack, ItemRenderer.m_115222_(buffer, this.model.m_103119_(this.m_5478_(boat)), false, false), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // This pop must match the push above, or the turn and flip would leak into whatever is
        // drawn after this entity.
        poseStack.m_85849_();
        // Called after the pop, so the base renderer works in the entity's own pose.
        super.m_7392_(boat, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(TrackedBoat boat) {
        return TRACKED_BOAT_LOCATION;
    }
}
