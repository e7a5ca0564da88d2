// Stand-in for Minecraft 1.20.1: the vanilla sounds the mod plays, registered in ForgeRegistries.SOUND_EVENTS.
// Ids are the field names here, except the two bucket sounds the mod looks up by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11937_ = reg("f_11937_");
    public static final SoundEvent f_11772_ = reg("f_11772_");
    public static final SoundEvent f_11737_ = reg("f_11737_");
    public static final SoundEvent f_11738_ = reg("f_11738_");
    public static final SoundEvent f_11736_ = reg("f_11736_");
    public static final SoundEvent f_12508_ = reg("f_12508_");
    public static final SoundEvent f_12503_ = reg("f_12503_");
    public static final SoundEvent f_12506_ = reg("f_12506_");
    public static final SoundEvent f_12505_ = reg("f_12505_");
    static final SoundEvent BUCKET_FILL_LAVA = reg("item.bucket.fill_lava");
    static final SoundEvent BUCKET_EMPTY_LAVA = reg("item.bucket.empty_lava");

    private static SoundEvent reg(String name) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
        ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e);
        return e;
    }
}
