/*
 * Declares the alien records as static fields. Each AlienRecord constructor adds itself to the
 * shared list, so the records exist only once this class is initialised, which calling register()
 * guarantees. NULL takes id 0 with a null power source, key and race, and appears in lookups like
 * any other record.
 */
package net.dalvetia.sec_of_uni.alien_data;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class Aliens {
    public Aliens() {
        // 注册到事件总线
        MinecraftForge.EVENT_BUS.register(this);
    }

    private static String ID = "alien_of_uni";

    private static ResourceLocation src (String mod_id,  String path) {
        return ResourceLocation.fromNamespaceAndPath(mod_id,  path);
    }
    //序号 - 0x0
    public static AlienRecord NULL = new AlienRecord(ID, 0x0, null, null, null);

    //组别1 - 原初代火元素
    //序号 - 0x1
    public static AlienRecord PYRONITE = new AlienRecord(ID, 0x1, src(ID, "pyronite"), "alien.alien_of_uni.pyronite", "pyronite");

    //组别30 - 星空代星星祭祀
    //序号 - 30
    public static AlienRecord CELESTIALSAPIEN = new AlienRecord(ID, 30, src(ID, "celestialsapien"), "alien.alien_of_uni.celestialsapien" , "celestialsapien");

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new Aliens());
    }
}
