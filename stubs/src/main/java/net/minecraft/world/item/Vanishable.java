// Stand-in for Minecraft's Vanishable (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

public interface Vanishable {
}
