/*
 * Builds and draws the tracked boat's mesh. createBodyLayer defines a hull part and a tracks part
 * on a 128x64 texture, and an instance wraps the root part baked from that layer, which
 * TrackedBoatRenderer fetches under TRACKER_BOAT. Drawing renders the whole root at the given
 * light and overlay.
 */
package net.drasanix.immortalobsidian.entity.trackedboat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * The tracked boat (TRACKER_BOAT): a hull on two tracks, on a 128x64 texture.
 */
public class TrackedBoatModel extends Model {
    private final ModelPart root;

    public TrackedBoatModel(ModelPart root) {
        super(RenderType::m_110446_);
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The hull is 22 wide, 6 tall and 28 long, centred on x and z. Pivoted at y 16, it spans y
        // 12 to 18 in model space.
        partdefinition.m_171599_("hull", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-11.0F, -4.0F, -14.0F, 22.0F, 6.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        // Both tracks share one part and the texture origin (0,34). Each is a 4x5x30 box, at x
        // -13..-9 and 9..13, so they overlap the hull's ±11 sides by 2 px. They reach one pixel
        // past each hull end on z (-15..15) and span y 19 to 24.
        partdefinition.m_171599_("tracks", CubeListBuilder.m_171558_().m_171514_(0, 34)
                .m_171488_(-13.0F, 0.0F, -15.0F, 4.0F, 5.0F, 30.0F, new CubeDeformation(0.0F))
                .m_171488_(9.0F, 0.0F, -15.0F, 4.0F, 5.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));
        // The UVs are scaled by 128x64, so this size must match the image at
        // TRACKED_BOAT_LOCATION.
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104301_(poseStack, buffer, packedLight, packedOverlay);
    }
}
