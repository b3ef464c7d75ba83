/*
 * Adapts an IIngameOverlay to Forge's IGuiOverlay. On each render call it fetches the client
 * instance, asks the wrapped overlay whether to draw for the current screen, and forwards the pose
 * stack taken from the GuiGraphics.
 */
package net.drasanix.immortalobsidian.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class FluxScouterOverlayWrapper implements IGuiOverlay {
    private final IIngameOverlay overlay;

    public FluxScouterOverlayWrapper(IIngameOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        final var mc = Minecraft.m_91087_();

        // With the default shouldRender, this passes only when no screen is open.
        if (!overlay.shouldRender(mc.f_91080_)) {
            return;
        }

        overlay.renderOverlay(guiGraphics.m_280168_(), partialTick, mc, guiGraphics);
    }
}
