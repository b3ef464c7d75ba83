// Stand-in for Minecraft's ListTag (host API, not its real code): a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    // type of the elements, 0 while empty
    public byte m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    /**
     * set and add take a tag of any type here, unlike Minecraft's ListTag, which throws
     * UnsupportedOperationException when the tag's type differs from the list's element type.
     */
    @Override public Tag set(int i, Tag t) { return list.set(i, t); }
    @Override public void add(int i, Tag t) { list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }

    // getInt(i): 0 when absent or not an int
    public int m_128763_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof NumericTag n && n.m_7060_() == TAG_INT ? n.value().intValue() : 0;
    }

    @Override public byte m_7060_() { return TAG_LIST; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) {
            copy.add(t.m_6426_());
        }
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(m_7264_());
        out.writeInt(list.size());
        for (Tag t : list) {
            t.write(out);
        }
    }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        ListTag l = new ListTag();
        for (int i = 0; i < n; i++) {
            l.add(Tag.read(type, in));
        }
        return l;
    }
}
