/*
 * Draws a thrown spear with its model and texture, turned to match the entity's interpolated yaw
 * and pitch. The synced foil flag is passed along when the vertex buffer is chosen. The rotations
 * sit inside a push and pop pair, so the superclass draw afterwards gets the unrotated pose.
 */
package net.drasanix.immortalobsidian.entity.spear;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ThrownSpearRenderer extends EntityRenderer<ThrownSpear> {
    public static final ResourceLocation SPEAR_LOCATION = new ResourceLocation("immortalobsidian", "textures/entity/spear/obsidian_spear.png");
    private final SpearModel model;

    public ThrownSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SpearModel(context.m_174023_(InitModelLayers.SPEAR_LAYER));

    }

    public void m_7392_(ThrownSpear spear, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // orient the model along the interpolated flight direction
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19859_, spear.m_146908_()) - 90.0F));
        // Pitch takes the opposite +90 offset about the second axis, applied after the yaw turn.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19860_, spear.m_146909_()) + 90.0F));
        // spear.isFoil() reads the synced flag, so the client sees the value set from the thrown
        // stack.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(buffer, this.model.m_103119_(this.m_5478_(spear)), false, spear.isFoil());
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Popping here restores the pose before super.m_7392_ runs.
        poseStack.m_85849_();
        super.m_7392_(spear, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    public ResourceLocation m_5478_(ThrownSpear thrownSpear) {
        return SPEAR_LOCATION;
    }
}
