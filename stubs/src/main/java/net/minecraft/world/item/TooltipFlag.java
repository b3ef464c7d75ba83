// Stand-in for Minecraft's TooltipFlag (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();
}
