// Stand-in for Forge 1.20.1: a named action a fluid type can have a sound for.
package net.minecraftforge.common;

public final class SoundAction {
    private final String name;

    private SoundAction(String name) { this.name = name; }

    public static SoundAction get(String name) { return new SoundAction(name); }

    public String name() { return name; }

    @Override public boolean equals(Object o) { return o instanceof SoundAction a && a.name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
