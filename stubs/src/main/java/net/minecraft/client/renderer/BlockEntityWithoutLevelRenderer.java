// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer (host API, not its real code): draws nothing.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
