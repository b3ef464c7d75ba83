/*
 * A 20 by 20 button that shows and cycles the player's GUI theme. It reads the current theme from
 * a supplier on every draw. A click only sends the next theme to the server in a
 * ChangeThemePacket, and the button shows the change once the supplier reports the new value.
 * Drawing replaces the vanilla widget look with a per-theme background, a theme icon and a hover
 * tooltip.
 */
package net.drasanix.immortalobsidian.gui;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.init.InitPackages;
import net.drasanix.immortalobsidian.network.GUITheme;
import net.drasanix.immortalobsidian.network.PlayerTheme;
import net.drasanix.immortalobsidian.network.packeges.ChangeThemePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ThemeButton extends Button
{
    private static final ResourceLocation DARK_TEXTURE = new ResourceLocation("immortalobsidian", "textures/gui/container/button_dark.png");
    private static final ResourceLocation LIGHT_TEXTURE = new ResourceLocation("immortalobsidian", "textures/gui/container/button_light.png");
    private static final ResourceLocation SOLAR_CYCLE_TEXTURE = new ResourceLocation("immortalobsidian", "textures/gui/container/button_solar_cycle.png");
    private final Supplier<GUITheme> themeSupplier;

    public ThemeButton(int pX, int pY, Supplier<GUITheme> themeSupplier) {
        // The empty action and blank message leave all behaviour to the overrides below.
        super(pX, pY, 20, 20, Component.m_237119_(), (button) -> {}, Button.f_252438_);
        this.themeSupplier = themeSupplier;
    }

    @Override
    public void m_5691_() {
        // No local state changes here; the displayed theme changes only when the supplier returns
        // a different value.
        GUITheme newTheme = PlayerTheme.next(themeSupplier.get());
        InitPackages.sendToServer(new ChangeThemePacket(newTheme.getId()));
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);

        GUITheme current = themeSupplier.get();
        // Offsets and texture difference are 0, and the draw and texture sizes are both 20 by 20,
        // so the whole image fills the button.
        renderTexture(pGuiGraphics, current, this.m_252754_(), this.m_252907_(), 0, 0, 0, 20, 20, 20, 20);

        // A switch expression over an enum with no default must name every constant, so this
        // compiles only while GUITheme has exactly these three.
        ResourceLocation icon = switch (current) {
            case DARK_MODE -> new ResourceLocation("immortalobsidian", "textures/gui/widgets/theme_dark.png");
            case LIGHT_MODE -> new ResourceLocation("immortalobsidian", "textures/gui/widgets/theme_light.png");
            case SOLAR_CYCLE_MODE -> new ResourceLocation("immortalobsidian", "textures/gui/widgets/theme_solar_cycle.png");
        };

        // The 16 by 16 icon sits 3 pixels right of and 2 pixels below the button's corner.
        pGuiGraphics.m_280163_(icon, this.m_252754_() + 3, this.m_252907_() + 2, 0.0F, 0.0F, 16, 16, 16, 16);

        if (this.m_198029_()) {
            pGuiGraphics.m_280557_(Minecraft.m_91087_().f_91062_,
                    Component.m_237113_("Theme: " + current.getDisplayName()),
                    pMouseX, pMouseY);
        }
    }

    @Override
    public void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Do nothing since we're hardcoding our own textures above
    }

    public void renderTexture(GuiGraphics pGuiGraphics, GUITheme theme, int pX, int pY, int pUOffset, int pVOffset, int pTextureDifference, int pWidth, int pHeight, int pTextureWidth, int pTextureHeight) {
        ResourceLocation texture = switch (theme){
            case DARK_MODE -> DARK_TEXTURE;
            case LIGHT_MODE -> LIGHT_TEXTURE;
            // Unlike the icon switch, any other theme falls back to the solar cycle background.
            default -> SOLAR_CYCLE_TEXTURE;
        };

        super.m_280322_(pGuiGraphics, texture, pX, pY, pUOffset, pVOffset, pTextureDifference, pWidth, pHeight, pTextureWidth, pTextureHeight);
    }
}
