/*
 * Three connector states, each serialized as its lower-case name using Locale.ROOT, e.g. INPUT
 * becomes "input".
 */
package net.drasanix.immortalobsidian.util;

import java.util.Locale;

import javax.annotation.Nonnull;

import net.minecraft.util.StringRepresentable;

public enum ConnectorType implements StringRepresentable {
    NONE,
    CABLE,
    INPUT;

    public static final ConnectorType[] VALUES = values();

    @Nonnull
    public String m_7912_() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
