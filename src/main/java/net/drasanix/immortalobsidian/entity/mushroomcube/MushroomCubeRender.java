/*
 * Draws the mushroom cube mob on the client with its model, an added outer layer and one texture,
 * scaling the model, the shadow and a squash effect by the entity's size each frame. The shadow
 * radius is rewritten before every superclass draw call, and the pose scaling reads the squish
 * values kept on the entity.
 */
package net.drasanix.immortalobsidian.entity.mushroomcube;

import com.mojang.blaze3d.vertex.PoseStack;

import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MushroomCubeRender extends MobRenderer<MushroomCube, MushroomCubeModel<MushroomCube>> {

	private static final ResourceLocation MUSHROOM_CUBE_LOCATION = new ResourceLocation("immortalobsidian",
			"textures/entity/mushroom_cube/mushroom_cube.png");



	public MushroomCubeRender(EntityRendererProvider.Context context) {
		// The 0.25F shadow radius passed here matches a size of 1, and m_7392_ overwrites it for
		// each entity anyway.
		super(context, new MushroomCubeModel<>(context.m_174023_(InitModelLayers.MUSHROOM_CUBE)), 0.25F);
		this
				.m_115326_(new MushroomCubeOuterLayer<>(this, context.m_174027_()));
	}

	public void m_7392_(MushroomCube entity, float entityYaw, float partialTicks, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight) {
		// shadow grows with the cube's size
		this.f_114477_ = 0.25F * (float) entity.getSize();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	protected void m_7546_(MushroomCube mushroomCube, PoseStack poseStack, float partialTicks) {
		float shrink = 0.999F;
		poseStack.m_85841_(shrink, shrink, shrink);
		// The translation comes after the 0.999 scale, so it is applied in the shrunken space.
		poseStack.m_252880_(0.0F, 0.001F, 0.0F);
		float size = (float) mushroomCube.getSize();
		// squash and stretch based on the interpolated squish value
		float squish = Mth.m_14179_(partialTicks, mushroomCube.oSquish, mushroomCube.squish) / (size * 0.5F + 1.0F);
		float stretch = 1.0F / (squish + 1.0F);
		// Width and depth shrink as height grows by the inverse. Size 2 with an interpolated
		// squish of 1.0 gives squish 0.5 and stretch 0.667, so the cube is scaled 1.33 wide and
		// 3.0 tall. A squish of 0 leaves a plain uniform scale by size.
		poseStack.m_85841_(stretch * size, 1.0F / stretch * size, stretch * size);
	}

	public ResourceLocation m_5478_(MushroomCube mushroomCube) {
		return MUSHROOM_CUBE_LOCATION;
	}

}
