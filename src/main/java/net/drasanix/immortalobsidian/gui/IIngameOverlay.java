package net.drasanix.immortalobsidian.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public interface IIngameOverlay {
    /**
     * Renders only when no Screen is open; override this to also draw over screens.
     */
    default boolean shouldRender(final Screen screen) {
        return screen == null;
    }

    /* What the Overlay will render if it should render. Called every frame.
     * Use renderComponentTooltip(...) or drawString(...) directly to add tooltipline
     * */
    void renderOverlay(final PoseStack poseStack, final float partialTicks, final Minecraft mc, final GuiGraphics gfx);
}
