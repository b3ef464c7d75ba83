// Stand-in for Minecraft's NoiseRouterData (host API, not its real code): the vanilla noise routers, by name only.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderGetter;

public class NoiseRouterData {
    public static NoiseRouter m_255262_(HolderGetter<Object> densityFunctions, HolderGetter<Object> noises, boolean large, boolean amplified) {
        return new NoiseRouter("overworld", large, amplified);
    }
}
