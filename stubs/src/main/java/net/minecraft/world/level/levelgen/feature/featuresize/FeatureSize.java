// Stand-in for Minecraft's FeatureSize (host API, not its real code): the space a tree needs.
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize {
}
