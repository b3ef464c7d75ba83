// Stand-in for Minecraft's FlowingFluid (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FlowingFluid(int tickDelay) { super(tickDelay); }

    // getSource(falling): only source states exist here
    public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
