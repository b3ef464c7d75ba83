// Stand-in for Minecraft's AbstractWidget (host API, not its real code): only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected boolean isHovered;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    public boolean m_198029_() {
        return isHovered;
    }

    /**
     * Drops the tooltip, which Minecraft shows on hover.
     */
    public void m_257544_(Tooltip tooltip) {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public void m_280322_(GuiGraphics graphics, ResourceLocation texture, int x, int y, int u, int v, int hoverDiff, int w, int h, int texW, int texH) {
        // Offsets v only on hover; Minecraft also offsets it on focus, and twice when inactive.
        graphics.m_280163_(texture, x, y, u, isHovered ? v + hoverDiff : v, w, h, texW, texH);
    }
}
