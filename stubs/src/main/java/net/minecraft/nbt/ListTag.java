// Stand-in for Minecraft 1.20.1: an NBT list (all elements of one type).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() { }

    private void check(Tag t) {
        if (type == TAG_END) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = TAG_END; return t; }

    public int getElementType() { return type; }
    /** getCompound(i) */
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag getCompound(int i) { return m_128728_(i); }
    public String getString(int i) { return i >= 0 && i < size() ? get(i).m_7916_() : ""; }
    public int getInt(int i) { return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.getAsInt() : 0; }

    @Override public byte m_7060_() { return TAG_LIST; }
    @Override public ListTag m_6426_() {
        ListTag l = new ListTag();
        for (Tag t : list) l.add(t.m_6426_());
        return l;
    }
    @Override public String m_7916_() { return list.toString(); }
    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }
    @Override public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
