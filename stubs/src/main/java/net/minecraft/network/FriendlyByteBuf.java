// Stand-in for Minecraft 1.20.1: a growable byte buffer with the game's read/write helpers.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex, writerIndex;

    public FriendlyByteBuf() { this(new byte[0]); }
    /** A buffer to read the given bytes. */
    public FriendlyByteBuf(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }

    public int readableBytes() { return writerIndex - readerIndex; }

    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, Math.max(16, data.length * 2));
        data[writerIndex++] = (byte) b;
        return this;
    }
    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") >= writerIndex(" + writerIndex + ")");
        return data[readerIndex++];
    }
    public FriendlyByteBuf writeBytes(byte[] b) { for (byte x : b) writeByte(x); return this; }
    public byte[] readBytes(int n) { byte[] b = new byte[n]; for (int i = 0; i < n; i++) b[i] = readByte(); return b; }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) (((readByte() & 0xFF) << 8) | (readByte() & 0xFF)); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return ((readShort() & 0xFFFF) << 16) | (readShort() & 0xFFFF); }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) { writeByte((v & 0x7F) | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    /** readVarInt */
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return v;
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) {
        // Neither writing nor reading limits the length here, unlike the game, which rejects
        // strings over 32767 characters both ways.
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        return writeBytes(b);
    }
    /** readUtf */
    public String m_130277_() { return new String(readBytes(m_130242_()), StandardCharsets.UTF_8); }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    /** readResourceLocation */
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Writes three ints, twelve bytes in all, whereas the game packs the position into a
        // single long.
        writeInt(pos.m_123341_()); writeInt(pos.m_123342_()); return writeInt(pos.m_123343_());
    }
    /** readBlockPos */
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    /** writeNbt (null allowed) */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(Tag.TAG_END);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try { tag.write(new DataOutputStream(bytes)); } catch (IOException e) { throw new UncheckedIOException(e); }
        // Writes no empty root name after the type byte, unlike the game, which writes one here,
        // so the two byte layouts differ.
        writeByte(Tag.TAG_COMPOUND);
        return writeBytes(bytes.toByteArray());
    }
    /** readNbt, null when none was written */
    public CompoundTag m_130260_() {
        // Reads any size, whereas the game caps NBT read from the network and throws beyond that
        // cap.
        if (readByte() == Tag.TAG_END) return null;
        DataInput in = new DataInputStream(new InputStream() {
            @Override public int read() { return readByte() & 0xFF; }
        });
        try { return (CompoundTag) Tag.read((byte) Tag.TAG_COMPOUND, in); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** writeItem: present flag, item id, count, tag */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        // Sends the id as text and the count as a VarInt, whereas the game sends the item's
        // numeric registry id and the count as one byte.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) throw new IllegalArgumentException("Cannot write unregistered item " + stack.m_41720_());
        writeBoolean(true);
        m_130085_(id);
        m_130130_(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }
    /**
     * limitedTag is ignored here, whereas Forge writes the item's share tag instead of its tag
     * when it is true.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) { return m_130055_(stack); }
    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ResourceLocation id = m_130281_();
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        ItemStack stack = new ItemStack(item, m_130242_());
        CompoundTag tag = m_130260_();
        if (tag != null) stack.m_41751_(tag);
        return stack;
    }
}
