// Stand-in for Minecraft 1.20.1: an NBT value; type ids as in NBT (1 byte .. 10 compound).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    int TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
            TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_ANY_NUMERIC = 99;

    /** getId() */
    byte m_7060_();
    /** copy() */
    Tag m_6426_();
    /** getAsString() */
    String m_7916_();
    void write(DataOutput out) throws IOException;

    default byte getId() { return m_7060_(); }
    default Tag copy() { return m_6426_(); }
    default String getAsString() { return m_7916_(); }

    static Tag read(byte type, DataInput in) throws IOException {
        switch (type) {
            case TAG_BYTE: return ByteTag.valueOf(in.readByte());
            case TAG_SHORT: return ShortTag.valueOf(in.readShort());
            case TAG_INT: return IntTag.valueOf(in.readInt());
            case TAG_LONG: return LongTag.valueOf(in.readLong());
            case TAG_FLOAT: return FloatTag.valueOf(in.readFloat());
            case TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
            case TAG_STRING: return StringTag.valueOf(in.readUTF());
            case TAG_LIST: {
                ListTag l = new ListTag();
                byte et = in.readByte();
                int n = in.readInt();
                for (int i = 0; i < n; i++) l.add(read(et, in));
                return l;
            }
            case TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = in.readByte()) != TAG_END; ) {
                    String k = in.readUTF();
                    c.m_128365_(k, read(t, in));
                }
                return c;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
