/*
 * Draws, on the client only, the entity that a flux spawner block entity shows inside its block,
 * shrunk to fit and turned by the spawner's spin values. The constructor keeps the entity render
 * dispatcher from the provider context. Each render call asks the block entity's BaseSpawner for a
 * display entity and, if one comes back, hands it to that dispatcher with the transformed pose
 * stack.
 */
package net.drasanix.immortalobsidian.block.flux.spawner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BaseSpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FluxSpawnerRenderer implements BlockEntityRenderer<FluxSpawnerEntity> {
   private final EntityRenderDispatcher entityRenderer;

   public FluxSpawnerRenderer(BlockEntityRendererProvider.Context pContext) {
      this.entityRenderer = pContext.m_234446_();
   }

   public void m_6922_(FluxSpawnerEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
      pPoseStack.m_85836_();
      // The half-block offsets on x and z put the origin at the block's horizontal centre before
      // any entity transform.
      pPoseStack.m_252880_(0.5F, 0.0F, 0.5F);
      BaseSpawner basespawner = pBlockEntity.getSpawner();
      Entity entity = basespawner.m_253067_(pBlockEntity.m_58904_(), pBlockEntity.m_58904_().m_213780_(), pBlockEntity.m_58899_());
      // When no entity comes back nothing is drawn, but the pose stack calls at the start and end
      // still pair up.
      if (entity != null) {
         // Base scale is 0.53125; when the larger of the entity's two size values is above 1 the
         // scale is divided by it, so a size of 2 gives 0.265625 while anything up to 1 keeps
         // 0.53125.
         float scale = 0.53125F;
         float maxSize = Math.max(entity.m_20205_(), entity.m_20206_());
         if (maxSize > 1.0F) {
            scale /= maxSize;
         }

         pPoseStack.m_252880_(0.0F, 0.4F, 0.0F);
         // The angle blends the spawner's two spin values by the partial tick and multiplies the
         // result by 10.
         pPoseStack.m_252781_(Axis.f_252436_.m_252977_((float)Mth.m_14139_((double)pPartialTick, basespawner.m_45474_(), basespawner.m_45473_()) * 10.0F));
         pPoseStack.m_252880_(0.0F, -0.2F, 0.0F);
         pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-30.0F));
         pPoseStack.m_85841_(scale, scale, scale);
         this.entityRenderer.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, pPartialTick, pPoseStack, pBuffer, pPackedLight);
      }

      pPoseStack.m_85849_();
   }
}
