// Stand-in for Minecraft 1.20.1: map colours blocks name.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283743_ = new MapColor("f_283743_");
    public static final MapColor f_283784_ = new MapColor("f_283784_");
    public static final MapColor f_283818_ = new MapColor("f_283818_");
    public static final MapColor f_283875_ = new MapColor("f_283875_");
    public static final MapColor f_283927_ = new MapColor("f_283927_");
    public static final MapColor f_283931_ = new MapColor("f_283931_");
    public static final MapColor f_283947_ = new MapColor("f_283947_");

    /**
     * Keeps only a name; Minecraft's colours carry an id and RGB.
     */
    private final String name;

    private MapColor(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
