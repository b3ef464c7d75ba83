package net.drasanix.immortalobsidian.util;

import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

/**
 * Three transfer modes, each tied to an index of -1, 0 or 1 and a lowercase name used by toString
 * and the StringRepresentable method. Lookups by index or name fall back to NULL for anything
 * unrecognised, and a cached array feeds streaming and random picks.
 */
public enum Trasmission implements StringRepresentable {
    OUTPUT(-1, "output"),
    NULL(0, "void"),
    INPUT(1, "input");

    /**
     * Cached because values() returns a new array on every call.
     */
    private static final Trasmission[] VALUES = Trasmission.values();
    private final int index;
    private final String name;

    Trasmission(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public static Stream<Trasmission> stream() {
        return Stream.of(VALUES);
    }

    /**
     * Any index other than 1 or -1 maps to NULL; for example, 5 gives NULL.
     */
    public static Trasmission getTrasmission(int index) {
        switch (index) {
            case 1:
                return INPUT;
            case -1:
                return OUTPUT;
            case 0:
            default:
                return NULL;
        }
    }

    /**
     * NULL's own name "void" is not a case label, but it still reaches NULL through default; a
     * null argument throws NullPointerException from the switch.
     */
    public static Trasmission getTrasmission(String name) {
        switch (name) {
            case "input":
                return INPUT;
            case "output":
                return OUTPUT;
            case "null":
            default:
                return NULL;
        }
    }

    public static Trasmission getRandom(RandomSource random) {
        return Util.m_214670_(VALUES, random);
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns the same string as toString, so the enum serializes as "output", "void" or "input".
     */
    @Override
    public String m_7912_() {
        return this.name;
    }
}
