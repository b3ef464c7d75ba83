// Stand-in for Minecraft's LevelTickAccess (host API, not its real code): only what this mod calls.
package net.minecraft.world.ticks;

public interface LevelTickAccess<T> {
    void m_183393_(ScheduledTick<T> tick);
}
