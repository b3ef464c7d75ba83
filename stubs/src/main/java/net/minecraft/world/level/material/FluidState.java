// Stand-in for Minecraft's FluidState (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

// The fluid at a position: which fluid it is (source fluids only here).
public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid m_76152_() { return fluid; }
    public boolean m_192917_(Fluid f) { return fluid == f; }
    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(fluid); }
}
