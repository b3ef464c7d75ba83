// Stand-in for Forge's RegisterGuiOverlaysEvent (host API, not its real code): collects the overlays in drawing order.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    // The HUD's overlays in drawing order: below-all ones first, above-all ones last (vanilla's would sit between).
    public static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();
    private static int below;
    private final String namespace;

    public RegisterGuiOverlaysEvent(String namespace) {
        this.namespace = namespace;
    }

    public void registerBelowAll(String id, IGuiOverlay overlay) {
        OVERLAYS.add(below++, new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        OVERLAYS.add(new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
    }
}
