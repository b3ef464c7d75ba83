// Stand-in for Mojang's VertexConsumer (library API, not its real code): only what this mod calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_85950_(float r, float g, float b, float a);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();
}
