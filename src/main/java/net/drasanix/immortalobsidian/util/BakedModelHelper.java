/*
 * Builds textured four-vertex quads through Forge's QuadBakingVertexConsumer. It computes a face
 * normal from the corners and maps the full 0–16 texture range onto the given sprite. An overload
 * rotates the texture by shifting which corner comes first.
 */
package net.drasanix.immortalobsidian.util;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.pipeline.QuadBakingVertexConsumer;

public class BakedModelHelper {
    public static BakedQuad quad(Vec3 v0, Vec3 v1, Vec3 v2, Vec3 v3, TextureAtlasSprite sprite, int rotation) {
        // Rotation shifts the vertex order, so with rotation 1 the corner v1 gets texture corner
        // (0,0); values outside 0–3 act like 0.
        return switch (rotation) {
            case 0 -> quad(v0, v1, v2, v3, sprite);
            case 1 -> quad(v1, v2, v3, v0, sprite);
            case 2 -> quad(v2, v3, v0, v1, sprite);
            case 3 -> quad(v3, v0, v1, v2, sprite);
            default -> quad(v0, v1, v2, v3, sprite);
        };
    }

    public static BakedQuad quad(Vec3 v0, Vec3 v1, Vec3 v2, Vec3 v3, TextureAtlasSprite sprite) {
        // The normal comes from the edges v1→v2 and v1→v0, so the corner winding decides which way
        // it points and which Direction is chosen.
        Vec3 normal = v2.m_82546_(v1).m_82537_(v0.m_82546_(v1)).m_82541_();
        
        // The one-slot array lets the callback lambda hand the finished quad back out of the
        // consumer.
        BakedQuad[] quad = new BakedQuad[1];
        QuadBakingVertexConsumer builder = new QuadBakingVertexConsumer(result -> quad[0] = result);

        builder.setSprite(sprite);
        builder.setDirection(Direction.m_122366_(normal.f_82479_, normal.f_82480_, normal.f_82481_));

        // Texture corners run (0,0), (0,16), (16,16), (16,0) around v0 to v3.
        putVertex(builder, normal, v0.f_82479_, v0.f_82480_, v0.f_82481_, 0, 0, sprite);
        putVertex(builder, normal, v1.f_82479_, v1.f_82480_, v1.f_82481_, 0, 16, sprite);
        putVertex(builder, normal, v2.f_82479_, v2.f_82480_, v2.f_82481_, 16, 16, sprite);
        putVertex(builder, normal, v3.f_82479_, v3.f_82480_, v3.f_82481_, 16, 0, sprite);

        return quad[0];
    }

    private static void putVertex(VertexConsumer builder, Position normal, 
            double x, double y, double z, float u, float v, TextureAtlasSprite sprite) {
        // u and v in the 0–16 range are converted to the sprite's own atlas coordinates before
        // being written.
        float iu = sprite.m_118367_(u);
        float iv = sprite.m_118393_(v);
        builder.m_5483_(x, y, z)
                .m_7421_(iu, iv)
                .m_7120_(0, 0)
                .m_85950_(1f, 1f, 1f, 1f)
                .m_5601_((float) normal.m_7096_(), (float) normal.m_7098_(), (float) normal.m_7094_())
                .m_5752_();
    }

    public static Vec3 v(double x, double y, double z) {
        return new Vec3(x, y, z);
    }
}
