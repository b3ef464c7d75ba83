// Stand-in for Minecraft's NoiseRouter (host API, not its real code): which vanilla density router a dimension uses.
package net.minecraft.world.level.levelgen;

public record NoiseRouter(String kind, boolean large, boolean amplified) {
}
