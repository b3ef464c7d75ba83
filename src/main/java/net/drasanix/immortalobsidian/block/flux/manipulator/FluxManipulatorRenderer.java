/*
 * Draws the manipulator from a model layer built in code: a body holding a base plate and a
 * support group with four arms, all textured from one material. The constructor looks up the baked
 * layer and takes child parts by the names that createBodyLayer gives them, so the two must agree.
 * Each frame, the support group is turned by an angle derived from the entity's tick counter while
 * shaking, and only that group is drawn. Rendering also writes back to the entity, resetting ticks
 * once the angle passes 3π.
 */
package net.drasanix.immortalobsidian.block.flux.manipulator;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.drasanix.immortalobsidian.init.InitModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;

public class FluxManipulatorRenderer implements BlockEntityRenderer<FluxManipulatorEntity> {
    /**
     * Texture for every drawn cube, found in the immortalobsidian namespace at
     * entity/bell/bell_body.
     */
    public static final Material FLUX_MANIPULATOR_RESOURCE_LOCATION = new Material(TextureAtlas.f_118259_, new ResourceLocation("immortalobsidian", "entity/bell/bell_body"));
    private static final String FLUX_MANIPULATOR_BODY = "body";
    private final ModelPart fluxManipularorBody;
    private final ModelPart body;
    private final ModelPart base;
    private final ModelPart supporto;
    private final ModelPart sup_1;
    private final ModelPart sup_2;
    private final ModelPart sup_3;
    private final ModelPart sup_4;

    public FluxManipulatorRenderer(BlockEntityRendererProvider.Context pContext) {
        ModelPart modelpart = pContext.m_173582_(InitModelLayers.FLUX_MANIPULATOR);
        // This field and body both hold the same "body" child.
        this.fluxManipularorBody = modelpart.m_171324_(FLUX_MANIPULATOR_BODY);

        this.body = modelpart.m_171324_(FLUX_MANIPULATOR_BODY);
        // These lookups depend on the nesting in createBodyLayer: base and supporto under body,
        // and sup_1 to sup_4 under supporto.
        this.base = body.m_171324_("base");
        this.supporto = body.m_171324_("supporto");
        this.sup_1 = supporto.m_171324_("sup_1");
        this.sup_2 = supporto.m_171324_("sup_2");
        this.sup_3 = supporto.m_171324_("sup_3");
        this.sup_4 = supporto.m_171324_("sup_4");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body FluxManipulatorEntity
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Base the size of Manipulator
        PartDefinition base = body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-8.0F, 5.0F, -8.0F, 16.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

        // A 4 by 5 by 4 cube under base, turned by 0.7854, a quarter of π, on the middle value of
        // the pose's second triple.
        PartDefinition cube_r1 = base.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 20)
                .m_171488_(-1.8846F, 2.0F, -1.8846F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, -0.1632F, 0.0F, 0.7854F, 0.0F));

        // supporto FluxManipulatorEntity
        PartDefinition supporto = body.m_171599_("supporto", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

        // sup_1 and sup_2 carry the same three-cube arm mirrored along z and turned by +0.3927 and
        // -0.3927 (an eighth of π). sup_3 holds its cubes directly, with no turned child.
        PartDefinition sup_1 = supporto.m_171599_("sup_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition cube_r2 = sup_1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-1.8523F, 2.0F, -5.9354F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(17, 30).m_171488_(-2.8401F, -2.0F, -6.9311F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 36).m_171488_(-1.8401F, -1.0F, -5.9311F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, -0.1632F, 0.0F, 0.3927F, 0.0F));

        PartDefinition sup_2 = supporto.m_171599_("sup_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition cube_r3 = sup_2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-1.8523F, 2.0F, 0.9354F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 30).m_171488_(-2.8401F, -2.0F, 2.9311F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 36).m_171488_(-1.8401F, -1.0F, 3.9311F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, -0.1632F, 0.0F, -0.3927F, 0.0F));

        PartDefinition sup_3 = supporto.m_171599_("sup_3", CubeListBuilder.m_171558_()
                .m_171514_(0, 36).m_171488_(3.6632F, -3.0F, -1.1632F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 30).m_171488_(2.6632F, -4.0F, -2.1632F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 51).m_171488_(1.6632F, 0.0F, -1.1632F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition sup_4 = supporto.m_171599_("sup_4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition cube_r4 = sup_4.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-1.8846F, -5.0F, -1.8846F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 42).m_171488_(-0.8846F, -4.0F, -0.8846F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.0F, -0.1632F, 0.0F, 0.7854F, 0.0F));

        // The texture sheet is declared 64 by 64, so every offset above must fit inside it.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6922_(FluxManipulatorEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        // Tick count plus the fraction of the current tick, so the angle moves smoothly between
        // ticks.
        float f = pBlockEntity.ticks + pPartialTick;
        float f1 = 0.0F;
        // Without shaking, the angle stays 0. With shaking, it is π/3 plus f/100: ticks 200 at
        // partial 0.5 give 1.0472 + 2.005 ≈ 3.052. Since 3π ≈ 9.4248, the reset comes once f
        // reaches about 837.8, near tick 838.
        if (pBlockEntity.shaking) {
            // starts at PI / 3 and resets the ticks once it reaches 3 * PI
            f1 = 1.0471976F + (f / 100);
            if(f1>=9.42477796076938)
                pBlockEntity.ticks=0;
            System.out.println("f1: "+f1);
        }
        pPoseStack.m_85836_();
        pPoseStack.m_85849_();

        // Written every frame, so without shaking this field snaps back to 0 on supporto.
        this.supporto.f_104204_ = f1;

        // Held at π on every frame, and the part is placed at (8, 8, 8) before drawing.
        this.supporto.f_104205_ = 3.1415927F;

        this.supporto.m_104227_(8.0F, 8.0F, 8.0F);

        // Only supporto and its four arms are drawn, into the buffer from the material with
        // RenderType::m_110446_, using the light and overlay passed in.
        VertexConsumer vertexConsumer = FLUX_MANIPULATOR_RESOURCE_LOCATION.m_119194_(pBuffer, RenderType::m_110446_);
        this.supporto.m_104301_(pPoseStack, vertexConsumer, pPackedLight, pPackedOverlay);
    }
}
