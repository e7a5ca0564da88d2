// Stand-in for Minecraft 1.20.1: the sound set a block uses (identity only).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56718_ = new SoundType("f_56718_");
    public static final SoundType f_56725_ = new SoundType("f_56725_");
    public static final SoundType f_56742_ = new SoundType("f_56742_");
    public static final SoundType f_56743_ = new SoundType("f_56743_");
    public static final SoundType f_56745_ = new SoundType("f_56745_");
    public static final SoundType f_154654_ = new SoundType("f_154654_");
    public static final SoundType f_154677_ = new SoundType("f_154677_");
    public static final SoundType f_279557_ = new SoundType("f_279557_");

    /**
     * Minecraft's keeps volume, pitch and five sound events instead of a name.
     */
    private final String name;

    private SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
