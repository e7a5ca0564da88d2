// Stand-in for Minecraft 1.20.1: an NBT double.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double value;

    private DoubleTag(double value) { this.value = value; }

    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    @Override public Number getAsNumber() { return value; }
    @Override public byte m_7060_() { return TAG_DOUBLE; }
    @Override public void write(DataOutput out) throws IOException { out.writeDouble(value); }
}
