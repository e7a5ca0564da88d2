// Stand-in for Minecraft 1.20.1: an NBT value; type ids as in NBT (1 byte, 3 int, 8 string, 10 compound).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    int TAG_END = 0, TAG_BYTE = 1, TAG_INT = 3, TAG_STRING = 8, TAG_COMPOUND = 10;

    /** getId() */
    byte m_7060_();
    /** copy() */
    Tag m_6426_();
    /** getAsString() */
    String m_7916_();
    void write(DataOutput out) throws IOException;

    static Tag read(byte type, DataInput in) throws IOException {
        // Only byte, int, string and compound are read, and any other id throws, whereas the game
        // reads every NBT type.
        switch (type) {
            case TAG_BYTE: return ByteTag.valueOf(in.readByte());
            case TAG_INT: return IntTag.valueOf(in.readInt());
            case TAG_STRING: return StringTag.valueOf(in.readUTF());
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
