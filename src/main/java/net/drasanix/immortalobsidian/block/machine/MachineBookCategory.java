/*
 * Machine categories as serializable strings, with a codec built from all constants and each
 * constant's stored name as its serialized form.
 */
package net.drasanix.immortalobsidian.block.machine;

import net.minecraft.util.StringRepresentable;

public enum MachineBookCategory implements StringRepresentable {
    MISC("misc");

    public static final EnumCodec<MachineBookCategory> CODEC = StringRepresentable.m_216439_(MachineBookCategory::values);
    private final String name;

    MachineBookCategory(String pName) {
        this.name = pName;
    }

    public String m_7912_() {
        return this.name;
    }
}
