/*
 * Model holding one cube part per layer: createBodyLayer and createOuterBodyLayer describe the
 * inner and outer cubes, and each instance renders the baked part it is given. The setup hook is
 * empty, so the model never poses or animates its cube.
 */
package net.drasanix.immortalobsidian.entity.mushroomcube;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Cube model with two layers: the inner body (MUSHROOM_CUBE) and the outer shell
 * (MUSHROOM_CUBE_OUTER), both on one 64x32 texture.
 */
public class MushroomCubeModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart root;

	public MushroomCubeModel(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// Inner cube: 6 units wide starting at -3, spanning y 18 to 24 so that it rests on the
		// model's ground line at 24, with texture offset (0, 16).
		return createCube(0, 16, -3.0F, 6.0F);
	}

	public static LayerDefinition createOuterBodyLayer() {
		// Outer cube: 8 units wide starting at -4, spanning y 16 to 24, which encloses the inner
		// cube by one unit on every side; texture offset (0, 0).
		return createCube(0, 0, -4.0F, 8.0F);
	}

	private static LayerDefinition createCube(int u, int v, float from, float size) {
		MeshDefinition meshdefinition = new MeshDefinition();
		meshdefinition.m_171576_().m_171599_("cube", CubeListBuilder.m_171558_().m_171514_(u, v)
				.m_171488_(from, 24.0F - size, from, size, size, size, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Both layers use a 64x32 texture, the size the UV offsets above are laid out in.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The colour and alpha arguments are not passed on, so the part always renders untinted.
		this.root.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
