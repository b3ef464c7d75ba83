// Stand-in for Minecraft's BlockEntityRendererProvider (host API, not its real code): makes a renderer from a context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Unlike Minecraft, whose Context is given the game's shared dispatcher and model set, each
     * context here makes its own.
     */
    class Context {
        private final EntityModelSet models = new EntityModelSet();
        private final EntityRenderDispatcher entityRenderer = new EntityRenderDispatcher();

        public ModelPart m_173582_(ModelLayerLocation layer) {
            return models.m_171103_(layer);
        }

        public EntityRenderDispatcher m_234446_() {
            return entityRenderer;
        }
    }
}
