// Stand-in for Minecraft's CommonComponents (host API, not its real code): only what this mod calls.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_237098_ = Component.m_237119_();

    public static MutableComponent m_264333_() { return Component.m_237113_(" "); }
}
