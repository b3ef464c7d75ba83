// Stand-in for Mojang's RenderSystem (library API, not its real code): no GL here, so the calls do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void disableDepthTest() { }
    public static void enableDepthTest() { }
    public static void depthMask(boolean flag) { }
}
