// Stand-in for Forge's QuadBakingVertexConsumer (host API, not its real code): hands out a BakedQuad after every fourth vertex.
package net.minecraftforge.client.model.pipeline;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class QuadBakingVertexConsumer implements VertexConsumer {
    private final Consumer<BakedQuad> quadConsumer;
    private Direction direction = Direction.DOWN;
    private TextureAtlasSprite sprite;
    private int vertices;

    public QuadBakingVertexConsumer(Consumer<BakedQuad> quadConsumer) {
        this.quadConsumer = quadConsumer;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setSprite(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    /**
     * This stub drops every vertex argument, so each baked quad carries only the direction and
     * sprite; Forge's consumer packs each vertex's position, colour, UV, light and normal into the
     * quad.
     */
    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        if (++vertices == 4) {
            vertices = 0;
            quadConsumer.accept(new BakedQuad(direction, sprite));
        }
    }
}
