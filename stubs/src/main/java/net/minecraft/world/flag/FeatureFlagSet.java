// Stand-in for Minecraft's FeatureFlagSet (host API, not its real code): every feature is enabled here.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();
}
