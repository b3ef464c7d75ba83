/*
 * Defines two HUD overlays, each with an id in the immortalobsidian namespace and a render lambda.
 * Both draw only while the local player has the DRUG effect. One stretches an outline texture over
 * the whole screen and the other draws health through GuiMod.
 */
package net.drasanix.immortalobsidian.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.drasanix.immortalobsidian.init.InitEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

import org.jetbrains.annotations.NotNull;

public enum GuiOverlayMod {
    DRUG("drug", ((gui, guiGraphics, partialTick, width, height) ->
    {
        gui.setupOverlayRenderState(true, false);
        if(Minecraft.m_91087_().f_91074_.m_21023_(InitEffects.DRUG.get()))
        {
            // Depth testing and depth writes are switched off only around the outline draw and
            // switched back on right after, so later overlays see the same state as before.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);

            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            // The texture size passed in equals the drawn size, width by height, so the whole
            // image is scaled to cover the screen at depth -90.
            guiGraphics.m_280398_(new ResourceLocation("immortalobsidian","textures/misc/drug_outline.png"),
                    0, 0, -90, 0.0F, 0.0F, width, height, width,
                    height);

            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();

            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }

    })),
    PLAYER_HEALTH_DRUG("player_health_drug", (gui, guiGraphics, partialTick, width, height) ->
    {
        // All three conditions must hold: the options flag f_92062_ is clear, survival elements
        // are being drawn, and the DRUG effect is active.
        if(!gui.getMinecraft().f_91066_.f_92062_ && gui.shouldDrawSurvivalElements() && Minecraft.m_91087_().f_91074_.m_21023_(InitEffects.DRUG.get())) {
            gui.setupOverlayRenderState(true, false);
            // A new GuiMod is built on every frame this branch runs.
            GuiMod guiMod = new GuiMod(gui.getMinecraft());
            guiMod.renderHealthsDrug(width, height, guiGraphics);
        }
    }
    );

    private final ResourceLocation id;
    final IGuiOverlay overlay;
    NamedGuiOverlay type;
    GuiOverlayMod(final String id, final IGuiOverlay overlay) {
        this.id = new ResourceLocation("immortalobsidian", id);
        this.overlay = overlay;
    }



    @NotNull
    public ResourceLocation id() {
        return this.id;
    }

    public IGuiOverlay getOverlay() {
        return this.overlay;
    }

    public NamedGuiOverlay type() {
        return this.type;
    }
}
