/*
 * Builds two creative mode tabs in one DeferredRegister: a main tab with the prototype omnitrix as
 * its icon, and a DNA container tab. Each tab's display lambda runs only when the tab contents are
 * assembled, after registration, so the SUItems get() calls inside it find their items registered.
 * The main tab hands a fixed list of items to pOutput group by group. The DNA tab adds two fixed
 * containers, then one tagged DNA container for each alien record with a positive id, reading
 * AlienRecord.getAllAliens() each time it runs.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;
import net.dalvetia.sec_of_uni.item.DNAContainer;

public class SUCreativeTabs {
    /**
     * Unlike the other registers, this one is keyed through Registries rather than
     * ForgeRegistries.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.f_279569_, "sec_of_uni");

    /**
     * The icon supplier creates a new ItemStack on each call, so PROTOTYPE_OMNITRIX is resolved
     * only when the icon is requested, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> SECRET_OF_UNIVERSE = CREATIVE_MODE_TAB.register("sec_of_uni",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(SUItems.PROTOTYPE_OMNITRIX.get()))
                    .m_257941_(Component.m_237115_("creativetab.sec_of_uni.main"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Groups run devices first, then cores and blueprints, materials,
                        // machines, armour, ores, plushes, spawn egg and bricks. Each entry goes
                        // to pOutput as an item, not a stack, unlike the tagged containers in the
                        // DNA tab.
                        pOutput.m_246326_(SUItems.PROTOTYPE_OMNITRIX.get());
                        pOutput.m_246326_(SUItems.RECALIBRATED_OMNITRIX.get());
                        pOutput.m_246326_(SUItems.ULTIMATRIX.get());
                        pOutput.m_246326_(SUItems.COMPLETED_OMNITRIX.get());

                        pOutput.m_246326_(SUItems.PROTOTYPE_OMNITRIX_CORE.get());
                        pOutput.m_246326_(SUItems.RECALIBRATED_OMNITRIX_CORE.get());
                        pOutput.m_246326_(SUItems.ULTIMATRIX_CORE.get());
                        pOutput.m_246326_(SUItems.COMPLETED_OMNITRIX_CORE.get());
                        pOutput.m_246326_(SUItems.UNFINISHED_OMNI_CORE.get());
                        pOutput.m_246326_(SUItems.PROTOTYPE_OMNITRIX_CORE_BLUEPRINT.get());
                        pOutput.m_246326_(SUItems.ULTIMATRIX_CORE_BLUEPRINT.get());
                        pOutput.m_246326_(SUItems.COMPLETED_OMNITRIX_CORE_BLUEPRINT.get());

                        pOutput.m_246326_(SUItems.EVOLUTION_CRYSTAL.get());

                        pOutput.m_246326_(SUItems.GALVAN_CIRCUIT.get());
                        pOutput.m_246326_(SUItems.GALVAN_BATTERY.get());
                        pOutput.m_246326_(SUItems.GALVAN_UPGRADE_SMITHING_TEMPLATE.get());
                        pOutput.m_246326_(SUItems.GALVAN_KEY.get());

                        pOutput.m_246326_(SUItems.CONTAINER.get());
                        pOutput.m_246326_(SUItems.DOMINUS_LIBRIUM.get());
                        pOutput.m_246326_(SUItems.CORRODIUM_EMITTER.get());
                        pOutput.m_246326_(SUItems.RECYCLER.get());
                        pOutput.m_246326_(SUItems.PART_ASSEMBLER.get());
                        pOutput.m_246326_(SUItems.DNA_EXTRACTOR.get());

                        pOutput.m_246326_(SUItems.PLUMBER_HELMET.get());
                        pOutput.m_246326_(SUItems.PLUMBER_CHESTPLATE.get());
                        pOutput.m_246326_(SUItems.PLUMBER_LEGGINGS.get());
                        pOutput.m_246326_(SUItems.PLUMBER_BOOTS.get());

                        pOutput.m_246326_(SUItems.METEORITE_BLOCK.get());
                        pOutput.m_246326_(SUItems.METEORITE_ORE.get());
                        pOutput.m_246326_(SUItems.RAW_METEORITE_BLOCK.get());
                        pOutput.m_246326_(SUItems.RAW_METEORITE.get());
                        pOutput.m_246326_(SUItems.METEORITE_INGOT.get());

                        pOutput.m_246326_(SUItems.CORRODIUM_BLOCK.get());
                        pOutput.m_246326_(SUItems.CORRODIUM_ORE.get());
                        pOutput.m_246326_(SUItems.DEEPSLATE_CORRODIUM_ORE.get());
                        pOutput.m_246326_(SUItems.CORRODIUM_SHARD.get());
                        pOutput.m_246326_(SUItems.SPACE_STEEL_BLOCK.get());
                        pOutput.m_246326_(SUItems.SPACE_STEEL_INGOT.get());

                        pOutput.m_246326_(SUItems.PLUSH_DALVETIA.get());
                        pOutput.m_246326_(SUItems.PLUSH_DEVELORD.get());
                        pOutput.m_246326_(SUItems.PLUSH_RUNNYHERO.get());
                        pOutput.m_246326_(SUItems.PLUSH_KEPCHUNEZ.get());
                        pOutput.m_246326_(SUItems.PLUSH_SADESTHERO.get());
                        pOutput.m_246326_(SUItems.PLUSH_NICOTLINEE.get());
                        pOutput.m_246326_(SUItems.PLUSH_MIKACHEE.get());

                        pOutput.m_246326_(SUItems.AZMUTH_SPAWN_EGG.get());

                        pOutput.m_246326_(SUItems.GALVAN_BRICKS.get());
                    }).m_257652_());

    /**
     * The icon is the empty DNA container, which is also the first entry the lambda adds.
     */
    public static final RegistryObject<CreativeModeTab> DNA_CONTAINERS = CREATIVE_MODE_TAB.register("sec_of_uni_dna_containers",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(SUItems.EMPTY_DNA_CONTAINER.get()))
                    .m_257941_(Component.m_237115_("creativetab.sec_of_uni.dna_containers"))
                    .m_257501_((pParameters, pOutput) -> {
                        // These two fixed entries always come before any alien-specific container,
                        // even when getAllAliens returns no records.
                        pOutput.m_246326_(SUItems.EMPTY_DNA_CONTAINER.get());
                        pOutput.m_246326_(SUItems.CONTAINER_OF_MUTAGEN.get());
                        // The record list is fetched on every run of this lambda, so the tab shows
                        // whatever records exist when its contents are built.
                        for (AlienRecord alienData : AlienRecord.getAllAliens()) {
                            // Only ids above zero get a container. A record with id 3 yields one
                            // DNA_CONTAINER stack tagged 3, while id 0 or a negative id adds
                            // nothing. Two records sharing an id would each add a stack with the
                            // same tag.
                            if(alienData.getAlienId() > 0){
                                // A new stack is made per record because setAlienIdTag's return
                                // value is unused, so its effect must land on the stack it is
                                // given.
                                ItemStack container = new ItemStack(SUItems.DNA_CONTAINER.get());
                                DNAContainer.setAlienIdTag(container, alienData.getAlienId());
                                // This call takes the whole ItemStack rather than an item, so the
                                // id tag set just above stays on the entry.
                                pOutput.m_246342_(container);
                            }
                        }
                    }).m_257652_());
}
