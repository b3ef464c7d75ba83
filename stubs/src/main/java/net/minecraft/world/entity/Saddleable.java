// Stand-in for Minecraft's Saddleable (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

public interface Saddleable {
    boolean m_6254_();
}
