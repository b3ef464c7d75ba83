// Stand-in for Minecraft's CubeDeformation (host API, not its real code): the grow value of a cube.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
