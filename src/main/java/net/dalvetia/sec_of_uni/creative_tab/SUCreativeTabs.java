/*
 * Defines two creative mode tabs in the "sec_of_uni" namespace through one deferred register. Each
 * tab is created by a supplier that configures a CreativeModeTab builder with an ItemStack
 * supplier, a component made from a "creativetab.sec_of_uni" key and a lambda that passes entries
 * to an output. The first tab lists the omnitrix devices and cores, Galvan parts, plumber armour
 * and the ore and metal materials. The second lists one empty DNA container and then one DNA
 * container for each alien id from 1 to 100. Every item is looked up with get() inside a lambda,
 * so the items must be registered before these lambdas run.
 */
package net.dalvetia.sec_of_uni.creative_tab;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.item.SUItems;

public class SUCreativeTabs {
    /**
     * Both tabs register through this register, and their RegistryObjects resolve only after it
     * has run.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.f_279569_, "sec_of_uni");

    public static final RegistryObject<CreativeModeTab> SECRET_OF_UNIVERSE = CREATIVE_MODE_TAB.register("sec_of_uni",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(SUItems.PROTOTYPE_OMNITRIX.get()))
                    .m_257941_(Component.m_237115_("creativetab.sec_of_uni.main"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Each get() runs only when this lambda is called, not when the class
                        // loads.
                        output.m_246326_(SUItems.PROTOTYPE_OMNITRIX.get());
                        output.m_246326_(SUItems.RECALIBRATED_OMNITRIX.get());
                        output.m_246326_(SUItems.ULTIMATRIX.get());
                        output.m_246326_(SUItems.COMPLETED_OMNITRIX.get());

                        output.m_246326_(SUItems.PROTOTYPE_OMNITRIX_CORE.get());
                        output.m_246326_(SUItems.RECALIBRATED_OMNITRIX_CORE.get());
                        output.m_246326_(SUItems.ULTIMATRIX_CORE.get());
                        output.m_246326_(SUItems.COMPLETED_OMNITRIX_CORE.get());

                        output.m_246326_(SUItems.UNFINISHED_OMNI_CORE.get());

                        output.m_246326_(SUItems.GALVAN_CIRCUIT.get());
                        output.m_246326_(SUItems.GALVAN_BATTERY.get());
                        output.m_246326_(SUItems.GALVAN_UPGRADE_SMITHING_TEMPLATE.get());

                        output.m_246326_(SUItems.PLUMBER_HELMET.get());
                        output.m_246326_(SUItems.PLUMBER_CHESTPLATE.get());
                        output.m_246326_(SUItems.PLUMBER_LEGGINGS.get());
                        output.m_246326_(SUItems.PLUMBER_BOOTS.get());

                        output.m_246326_(SUItems.SPACE_STEEL_BLOCK.get());
                        output.m_246326_(SUItems.SPACE_STEEL_INGOT.get());

                        output.m_246326_(SUItems.METEORITE_BLOCK.get());
                        output.m_246326_(SUItems.METEORITE_ORE.get());

                        output.m_246326_(SUItems.RAW_METEORITE_BLOCK.get());
                        output.m_246326_(SUItems.RAW_METEORITE.get());

                        output.m_246326_(SUItems.METEORITE_INGOT.get());

                        output.m_246326_(SUItems.CORRODIUM_BLOCK.get());
                        output.m_246326_(SUItems.CORRODIUM_ORE.get());
                        output.m_246326_(SUItems.DEEPSLATE_CORRODIUM_ORE.get());

                        output.m_246326_(SUItems.CORRODIUM_SHARD.get());
                    }).m_257652_());


    public static final RegistryObject<CreativeModeTab> SECRET_OF_UNIVERSE_DNA_CONTAINERS = CREATIVE_MODE_TAB.register("sec_of_uni_dna_containers",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(SUItems.EMPTY_DNA_CONTAINER.get()))
                    .m_257941_(Component.m_237115_("creativetab.sec_of_uni.dna_containers"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // The empty container comes before the hundred filled variants.
                        output.m_246326_(SUItems.EMPTY_DNA_CONTAINER.get());

                        // Both bounds are inclusive, so ids 1 through 100 give exactly 100 entries
                        // and there is no id 0.
                        for(int i = 1; i <= 100; i++) {
                            // A fresh ItemStack is made on each pass, so the id written on one
                            // stack is not shared with the others.
                            ItemStack stack = new ItemStack(SUItems.DNA_CONTAINER.get());

                            // The chained calls attach the loop value i to this stack under the
                            // key "alien_id".
                            stack.m_41784_().m_128405_("alien_id", i);

                            // The stack is passed whole, not just its item as in the first tab, so
                            // that each entry keeps its own alien_id value.
                            output.m_246342_(stack);
                        }
                    }).m_257652_());
}
