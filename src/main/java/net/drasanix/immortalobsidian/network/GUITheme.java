/*
 * Defines the three GUI themes, each with a numeric id used in packets and a string name used by
 * the codec and in NBT. byName resolves names through CODEC, while byId scans the cached VALUES
 * array.
 */
package net.drasanix.immortalobsidian.network;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;

public enum GUITheme implements StringRepresentable {
    DARK_MODE(0, "dark_mode"),
    LIGHT_MODE(1, "light_mode"),
    SOLAR_CYCLE_MODE(2, "solar_cycle_mode");

    public static final StringRepresentable.EnumCodec<GUITheme> CODEC =
            StringRepresentable.m_216439_(GUITheme::values);
    private final int id;
    private final String name;
    /**
     * Cached once; getValues hands every caller this same array, so its contents are shared.
     */
    private static final GUITheme[] VALUES = values();

    GUITheme(int pId, String pName) {
        this.id = pId;
        this.name = pName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static GUITheme[] getValues() {
        return VALUES;
    }

    public static Stream<GUITheme> stream() {
        return Stream.of(VALUES);
    }

    @Nullable
    public static GUITheme byName(@Nullable String pName) {
        return CODEC.m_216455_(pName);
    }

    @Nullable
    public static GUITheme byId(@Nullable int pId) {
        for (GUITheme theme : VALUES) {
            if (theme.getId() == pId) {
                return theme;
            }
        }
        // Any id that matches no constant falls back to DARK_MODE, so this method never returns
        // null (for example, 3 gives DARK_MODE).
        return DARK_MODE;
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    // Getters Methods
    public String getDisplayName() {
        // The switch covers all three constants, so s is always assigned.
        String s = null;
        switch (this) {
            case DARK_MODE -> s = "Dark";
            case LIGHT_MODE -> s = "Light";
            case SOLAR_CYCLE_MODE -> s = "Solar Cycle";
        }
        return s;
    }
}
