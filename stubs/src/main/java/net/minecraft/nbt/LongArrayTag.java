// Stand-in for Minecraft's LongArrayTag (host API, not its real code): a long[] value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayTag implements Tag {
    private final long[] value;

    LongArrayTag(long[] value) { this.value = value; }

    @Override public byte m_7060_() { return TAG_LONG_ARRAY; }
    @Override public Tag m_6426_() { return new LongArrayTag(value.clone()); }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (long l : value) {
            out.writeLong(l);
        }
    }

    @Override public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
    /**
     * Prints as [1, 2], while Minecraft's toString gives SNBT such as [L;1L,2L].
     */
    @Override public String toString() { return Arrays.toString(value); }
}
