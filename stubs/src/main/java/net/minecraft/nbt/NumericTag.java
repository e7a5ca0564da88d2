// Stand-in for Minecraft 1.20.1: an NBT number; read as any numeric type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();

    /**
     * Gives the bare number, whereas the game gives SNBT with a type suffix, such as 1b for a
     * byte.
     */
    @Override public String m_7916_() { return getAsNumber().toString(); }
    @Override public Tag m_6426_() { return this; }
    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber());
    }
    @Override public int hashCode() { return getAsNumber().hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
