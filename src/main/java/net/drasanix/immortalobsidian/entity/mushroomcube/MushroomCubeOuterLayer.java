/*
 * Render layer that builds its own MushroomCubeModel from the MUSHROOM_CUBE_OUTER layer when
 * constructed and draws it over the entity each frame with the parent renderer's texture and a
 * white tint.
 */
package net.drasanix.immortalobsidian.entity.mushroomcube;

import com.mojang.blaze3d.vertex.PoseStack;

import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the outer shell (MUSHROOM_CUBE_OUTER) over the cube with the renderer's texture.
 */
public class MushroomCubeOuterLayer<T extends LivingEntity> extends RenderLayer<T, MushroomCubeModel<T>> {
	private final MushroomCubeModel<T> model;

	public MushroomCubeOuterLayer(RenderLayerParent<T, MushroomCubeModel<T>> parent, EntityModelSet modelSet) {
		super(parent);
		// The part is baked from the model set at construction, so the layer must be built after
		// the model layers are registered.
		this.model = new MushroomCubeModel<>(modelSet.m_171103_(InitModelLayers.MUSHROOM_CUBE_OUTER));
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// Colour components of 1.0F leave the texture untinted.
		m_117376_(this.model, this.m_117347_(entity), poseStack, buffer, packedLight, entity, 1.0F, 1.0F, 1.0F);
	}
}
