// Stand-in for Minecraft's FeatureFlagRegistry (host API, not its real code): only what this mod calls.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet m_247355_() {
        return FeatureFlagSet.ALL;
    }
}
