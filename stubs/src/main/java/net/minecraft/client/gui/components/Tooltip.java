// Stand-in for Minecraft's Tooltip (host API, not its real code): only what this mod calls (nothing is shown).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private Tooltip(Component message) {
    }

    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message);
    }
}
