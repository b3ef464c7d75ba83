// Stand-in for Minecraft's TwoLayersFeatureSize (host API, not its real code): two-layer tree clearance.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
    }
}
