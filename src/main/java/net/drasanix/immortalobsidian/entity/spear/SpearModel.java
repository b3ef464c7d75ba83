/*
 * Defines the thrown spear's shape and draws it. createLayer builds one "pole" part out of two
 * cuboids on a 32x32 texture, and the constructor takes the root part baked from that layer.
 * Drawing sends the whole root to the buffer with the given light and overlay; the four colour
 * arguments are not passed on.
 */
package net.drasanix.immortalobsidian.entity.spear;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * The thrown spear (SPEAR_LAYER): a long pole with a head, on a 32x32 texture.
 */
public class SpearModel extends Model {
    /**
     * Baked root part; every cube hangs under it, so rendering it draws the whole spear.
     */
    private final ModelPart root;

    public SpearModel(ModelPart root) {
        super(RenderType::m_110446_);
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The shaft is a 1x25x1 box from y 2 to y 27 with texture origin (0,6); the crossbar is a
        // 3x2x1 box from y 0 to y 2 with texture origin (4,0). Both are centred on x and z.
        meshdefinition.m_171576_().m_171599_("pole", CubeListBuilder.m_171558_().m_171514_(0, 6)
                .m_171488_(-0.5F, 2.0F, -0.5F, 1.0F, 25.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 0).m_171488_(-1.5F, 0.0F, -0.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The 32x32 size scales the UVs above, so it must match the spear texture's image.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104301_(poseStack, buffer, packedLight, packedOverlay);
    }
}
