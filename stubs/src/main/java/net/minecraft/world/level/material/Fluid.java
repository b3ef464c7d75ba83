// Stand-in for Minecraft's Fluid (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final FluidState state = new FluidState(this);
    private final int tickDelay;

    public Fluid(int tickDelay) { this.tickDelay = tickDelay; }

    public FluidState m_76145_() { return state; }

    public int m_6718_(LevelReader level) { return tickDelay; }
}
