package net.drasanix.immortalobsidian.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

/**
 * Draws the player's heart row in the drug style, over the vanilla hearts.
 */
public class GuiMod {
    private static final ResourceLocation DRUG_HEARTS = new ResourceLocation("immortalobsidian", "textures/gui/drug_hearts.png");
    private final Minecraft minecraft;

    public GuiMod(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void renderHealthsDrug(int width, int height, GuiGraphics guiGraphics) {
        Player player = this.minecraft.f_91074_;
        int health = Mth.m_14167_(player.m_21223_());
        int left = width / 2 - 91;
        int top = height - 39;
        // One heart per two health, ten to a row; an odd last point draws a half heart.
        for (int i = 0; i * 2 < health; i++) {
            int u = i * 2 + 1 < health ? 0 : 9;
            guiGraphics.m_280218_(DRUG_HEARTS, left + i % 10 * 8, top - i / 10 * 10, u, 0, 9, 9);
        }
    }
}
