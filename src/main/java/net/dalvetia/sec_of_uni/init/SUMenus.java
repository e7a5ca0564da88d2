/*
 * Registers three menu types whose factories rebuild each menu from a window id, the player
 * inventory and an extra data buffer. Each factory passes the buffer's m_130135_() result to
 * m_7702_ on the level reached through inv.f_35978_. It casts the block entity found there to that
 * machine's class and pairs it with a newly created SimpleContainerData.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlockEntity;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;
import net.dalvetia.sec_of_uni.menu.DNAExtractorMenu;
import net.dalvetia.sec_of_uni.menu.PartAssemblerMenu;
import net.dalvetia.sec_of_uni.menu.RecyclerMenu;

public class SUMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "sec_of_uni");

    /**
     * Because of the cast, the lookup must return a DNAExtractorBlockEntity. Any other block
     * entity type throws ClassCastException, while null passes through the cast into the menu. The
     * SimpleContainerData(4) is new here and is not the block entity's own data. The recycler
     * factory gets 3 slots instead of 4.
     */
    public static final RegistryObject<MenuType<DNAExtractorMenu>> DNA_EXTRACTOR_MENU =
            MENUS.register("dna_extractor_menu",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new DNAExtractorMenu(windowId, inv,
                                    (DNAExtractorBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()),
                                    new SimpleContainerData(4)))
            );

    public static final RegistryObject<MenuType<PartAssemblerMenu>> PART_ASSEMBLER_MENU =
            MENUS.register("part_assembler_menu",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new PartAssemblerMenu(windowId, inv,
                                    (PartAssemblerBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()),
                                    new SimpleContainerData(4)))
            );

    public static final RegistryObject<MenuType<RecyclerMenu>> RECYCLER_MENU =
            MENUS.register("recycler_menu",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new RecyclerMenu(windowId, inv,
                                    (RecyclerBlockEntity) inv.f_35978_.m_9236_().m_7702_(data.m_130135_()),
                                    new SimpleContainerData(3)))
            );

}
