// Stand-in for Forge's ForgeGui (host API, not its real code): only what this mod calls; draws nothing.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public void setupOverlayRenderState(boolean blend, boolean depthTest) {
    }

    public boolean shouldDrawSurvivalElements() {
        return minecraft.f_91074_ != null && !minecraft.f_91074_.m_7500_();
    }
}
