// Stand-in for Minecraft's Util (host API, not its real code): only what this mod calls.
package net.minecraft;

import java.util.function.Consumer;
import net.minecraft.util.RandomSource;

public final class Util {
    // make(value, initialiser)
    public static <T> T m_137469_(T value, Consumer<? super T> init) {
        init.accept(value);
        return value;
    }

    // getRandom(array, random)
    public static <T> T m_214670_(T[] values, RandomSource random) { return values[random.m_188503_(values.length)]; }
}
