// Stand-in for Minecraft's GuiGraphics (host API, not its real code): draws nothing, records each call in drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width;

    public GuiGraphics(int width) {
        this.width = width;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280182_() {
        return width;
    }

    /**
     * Ignores the colour, so later blits carry no tint, unlike Minecraft, which sets the shader
     * colour.
     */
    public void m_280246_(float r, float g, float b, float a) {
    }

    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {
        drawn.add("blit " + tex + " " + x + " " + y + " " + u + " " + v + " " + w + " " + h);
    }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        m_280218_(tex, x, y, (int) u, (int) v, w, h);
    }

    public void m_280398_(ResourceLocation tex, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
        m_280218_(tex, x, y, (int) u, (int) v, w, h);
    }

    /**
     * Returns x unchanged, where Minecraft returns the x just past the drawn text.
     */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString() + " " + x + " " + y);
        return x;
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        m_280666_(font, List.of(text), x, y);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        for (Component line : lines) {
            drawn.add("tooltip " + line.getString());
        }
    }

    public void m_280677_(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        m_280666_(font, lines, x, y);
    }
}
