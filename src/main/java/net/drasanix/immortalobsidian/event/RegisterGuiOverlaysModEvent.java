/*
 * Registers three HUD overlays on the client mod bus. The two GuiOverlayMod entries are named by
 * m_135815_ of their id(), and the flux scouter gets a fixed "flux_scouter" name and is wrapped in
 * FluxScouterOverlayWrapper.
 */
package net.drasanix.immortalobsidian.event;

import net.drasanix.immortalobsidian.gui.FluxScouterOverlay;
import net.drasanix.immortalobsidian.gui.FluxScouterOverlayWrapper;
import net.drasanix.immortalobsidian.gui.GuiOverlayMod;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "immortalobsidian", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterGuiOverlaysModEvent {

    @SubscribeEvent
    public static void registerGuiOverlays(final RegisterGuiOverlaysEvent event){
        event.registerAboveAll(GuiOverlayMod.PLAYER_HEALTH_DRUG.id().m_135815_(), GuiOverlayMod.PLAYER_HEALTH_DRUG.getOverlay());
        // Registered below all other overlays, unlike the other two, which go above all.
        event.registerBelowAll(GuiOverlayMod.DRUG.id().m_135815_(), GuiOverlayMod.DRUG.getOverlay());
        event.registerAboveAll("flux_scouter", new FluxScouterOverlayWrapper(new FluxScouterOverlay()));
    }

}
