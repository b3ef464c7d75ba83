// Stand-in for Minecraft's ProfilerFiller (host API, not its real code): sections the mod opens and closes; nothing is measured.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    // push(section)
    void m_6180_(String section);
    // pop
    void m_7238_();
}
