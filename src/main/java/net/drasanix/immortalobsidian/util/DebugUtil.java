/*
 * Prints debug lines to standard output; tryServerClient prints two opposite booleans from the
 * same side check, so exactly one of them reads true.
 */
package net.drasanix.immortalobsidian.util;

import net.minecraft.world.level.Level;

public class DebugUtil {
    public static void tryServerClient(Level level) {
        System.out.println("Server: " + !level.m_5776_());
        System.out.println("Client: " + level.m_5776_());
    }

    public static void step(int step) {
        System.out.println("Step " + step);
    }

    public static void print(String message) {
        System.out.println("Test: " + message);
    }
}
