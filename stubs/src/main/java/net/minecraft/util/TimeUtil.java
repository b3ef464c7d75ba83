// Stand-in for Minecraft's TimeUtil (host API, not its real code): only what this mod calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public final class TimeUtil {
    // rangeOfSeconds(min, max): ticks between min*20 and max*20
    public static UniformInt m_145020_(int min, int max) { return UniformInt.m_146622_(min * 20, max * 20); }
}
