// Stand-in for Minecraft's FeatureConfiguration (host API, not its real code): a feature's settings.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
