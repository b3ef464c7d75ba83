// Stand-in for Minecraft's Tag (host API, not its real code): an NBT value with its type id.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6;
    byte TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_LONG_ARRAY = 12, TAG_ANY_NUMERIC = 99;

    // getId
    byte m_7060_();
    // copy
    Tag m_6426_();

    // Stand-in binary form (used by FriendlyByteBuf): the payload without the id.
    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case TAG_BYTE -> new NumericTag(id, in.readByte());
            case TAG_SHORT -> new NumericTag(id, in.readShort());
            case TAG_INT -> IntTag.m_128679_(in.readInt());
            case TAG_LONG -> new NumericTag(id, in.readLong());
            case TAG_FLOAT -> new NumericTag(id, in.readFloat());
            case TAG_DOUBLE -> DoubleTag.m_128500_(in.readDouble());
            case TAG_STRING -> new StringTag(in.readUTF());
            case TAG_LIST -> ListTag.read(in);
            case TAG_COMPOUND -> CompoundTag.read(in);
            case TAG_LONG_ARRAY -> {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) {
                    a[i] = in.readLong();
                }
                yield new LongArrayTag(a);
            }
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
