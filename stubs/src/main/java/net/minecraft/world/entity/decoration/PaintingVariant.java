// Stand-in for Minecraft's PaintingVariant (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    public PaintingVariant(int width, int height) {}
}
