/*
 * Declares every item of the mod in one Forge DeferredRegister under the sec_of_uni namespace.
 * Each field holds a supplier that builds its item only when the register, attached to the mod bus
 * by the mod constructor, handles the item registry event. Block items fetch their block from
 * SUBlocks at that moment. On the physical client, client setup also registers a model property
 * that exposes the numeric "alien_id" tag of DNA containers, which it reads through TagAlienID.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.armor.PlumberArmorItems;
import net.dalvetia.sec_of_uni.block.SUBlocks;
import net.dalvetia.sec_of_uni.item.omnitrixs.OmnitrixDescription;

import org.jetbrains.annotations.NotNull;

/**
 * Because of Dist.CLIENT, the static clientLoad handler is subscribed only on the physical client.
 * The item fields are still registered on both sides through ITEMS.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SUItems {
    /**
     * Calling get() on the RegistryObject fields below is not possible until the item registry
     * event has run; an earlier call throws.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sec_of_uni");

    /**
     * The four watch items share one property chain (m_41487_(1), SURarity.COSMIC, m_41486_()) and
     * the OmnitrixDescription class, so only the registry name tells them apart.
     */
    public static final RegistryObject<Item> PROTOTYPE_OMNITRIX = ITEMS.register("prototype_omnitrix",
            () -> new OmnitrixDescription(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> RECALIBRATED_OMNITRIX = ITEMS.register("recalibrated_omnitrix",
            () -> new OmnitrixDescription(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> ULTIMATRIX = ITEMS.register("ultimatrix",
            () -> new OmnitrixDescription(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> COMPLETED_OMNITRIX = ITEMS.register("completed_omnitrix",
            () -> new OmnitrixDescription(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));

    /**
     * The matching cores use the same property chain as the watches but are plain Item instances.
     */
    public static final RegistryObject<Item> PROTOTYPE_OMNITRIX_CORE = ITEMS.register("prototype_omnitrix_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> RECALIBRATED_OMNITRIX_CORE = ITEMS.register("recalibrated_omnitrix_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> ULTIMATRIX_CORE = ITEMS.register("ultimatrix_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> COMPLETED_OMNITRIX_CORE = ITEMS.register("completed_omnitrix_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));

    public static final RegistryObject<Item> UNFINISHED_OMNI_CORE = ITEMS.register("unfinished_omni_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));

    public static final RegistryObject<Item> GALVAN_CIRCUIT = ITEMS.register("galvan_circuit",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * Unlike the circuit, the battery sets m_41487_ to 8.
     */
    public static final RegistryObject<Item> GALVAN_BATTERY = ITEMS.register("galvan_battery",
            () -> new Item(new Item.Properties().m_41487_(8).m_41497_(Rarity.RARE)));
    /**
     * SmithingTemplateItem takes, in order, the applies-to, ingredients, title, base-slot and
     * additions-slot texts. It then takes the icons shown in an empty base slot (the four armour
     * pieces) and in an empty additions slot (an ingot).
     */
    public static final RegistryObject<Item> GALVAN_UPGRADE_SMITHING_TEMPLATE = ITEMS.register
            ("galvan_upgrade_smithing_template",
                    () -> new SmithingTemplateItem(
                            Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.applies_to"),
                            Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.ingredients"),
                            Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.title"),
                            Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.base_slot_description"),
                            Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.additions_slot_description"),
                            List.of(ResourceLocation.parse("item/empty_armor_slot_helmet"),
                                    ResourceLocation.parse("item/empty_armor_slot_chestplate"),
                                    ResourceLocation.parse("item/empty_armor_slot_leggings"),
                                    ResourceLocation.parse("item/empty_armor_slot_boots")),
                            List.of(ResourceLocation.parse("item/empty_slot_ingot"))));



    /**
     * Each armour piece is built through a no-argument constructor reference, so its properties
     * are chosen inside PlumberArmorItems rather than here.
     */
    public static final RegistryObject<Item> PLUMBER_HELMET = ITEMS.register
            ("plumber_helmet", PlumberArmorItems.Helmet::new);
    public static final RegistryObject<Item> PLUMBER_CHESTPLATE = ITEMS.register
            ("plumber_chestplate", PlumberArmorItems.Chestplate::new);
    public static final RegistryObject<Item> PLUMBER_LEGGINGS = ITEMS.register
            ("plumber_leggings", PlumberArmorItems.Leggings::new);
    public static final RegistryObject<Item> PLUMBER_BOOTS = ITEMS.register
            ("plumber_boots", PlumberArmorItems.Boots::new);



    /**
     * SUBlocks.SPACE_STEEL_BLOCK.get() runs inside the supplier during item registration, which
     * Forge performs after block registration. Calling it when this field is initialised would
     * fail.
     */
    public static final RegistryObject<BlockItem> SPACE_STEEL_BLOCK = ITEMS.register("space_steel_block",
            () -> new BlockItem(SUBlocks.SPACE_STEEL_BLOCK.get(), new Item.Properties().m_41486_().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> SPACE_STEEL_INGOT = ITEMS.register("space_steel_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.RARE)));



    /**
     * The meteorite set uses default Properties and sets no rarity.
     */
    public static final RegistryObject<BlockItem> METEORITE_BLOCK = ITEMS.register("meteorite_block",
            () -> new BlockItem(SUBlocks.METEORITE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> METEORITE_ORE = ITEMS.register("meteorite_ore",
            () -> new BlockItem(SUBlocks.METEORITE_ORE.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RAW_METEORITE_BLOCK = ITEMS.register("raw_meteorite_block",
            () -> new BlockItem(SUBlocks.RAW_METEORITE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAW_METEORITE = ITEMS.register("raw_meteorite",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> METEORITE_INGOT = ITEMS.register("meteorite_ingot",
            () -> new Item(new Item.Properties()));



    /**
     * The empty container is a plain Item. DNA_CONTAINER instead uses DnaContainers, which reads
     * the alien id for its tooltip, together with m_41487_(1) and UNCOMMON rarity.
     */
    public static final RegistryObject<Item> EMPTY_DNA_CONTAINER = ITEMS.register("empty_dna_container",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DNA_CONTAINER = ITEMS.register("dna_container",
            () -> new DnaContainers(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // Exposes the stored alien id as a model predicate for the DNA container
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void clientLoad(@NotNull final FMLClientSetupEvent event){
        // enqueueWork moves the registration out of the parallel setup phase onto the main thread.
        // The predicate ignores clientWorld, entity and itemEntityId and returns the tag value as
        // a float. For example, a container tagged alien_id 2 reports 2.0 under
        // sec_of_uni:dna_container_alien_id for model overrides to match.
        event.enqueueWork(() -> ItemProperties.register(net.dalvetia.sec_of_uni.init.SUItems.DNA_CONTAINER.get(),
                ResourceLocation.parse("sec_of_uni:dna_container_alien_id"),
                (itemStackToRender,clientWorld,entity,itemEntityId) -> (float) TagAlienID(itemStackToRender)));
    }

    /**
     * Reads "alien_id" as a double through m_128459_ when m_41782_ holds, and returns 0 otherwise,
     * so an untagged container reports 0.
     */
    public static double TagAlienID(ItemStack itemstack) {
        return itemstack.m_41782_() ? itemstack.m_41783_().m_128459_("alien_id") : 0;
    }



    /**
     * All corrodium items and block items carry SURarity.RADIOACTIVE and set nothing else.
     */
    public static final RegistryObject<Item> CORRODIUM_SHARD = ITEMS.register("corrodium_shard",
            () -> new Item(new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));
    public static final RegistryObject<BlockItem> CORRODIUM_BLOCK = ITEMS.register("corrodium_block",
            () -> new BlockItem(SUBlocks.CORRODIUM_BLOCK.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));
    public static final RegistryObject<BlockItem> CORRODIUM_ORE = ITEMS.register("corrodium_ore",
            () -> new BlockItem(SUBlocks.CORRODIUM_ORE.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));
    public static final RegistryObject<BlockItem> DEEPSLATE_CORRODIUM_ORE = ITEMS.register("deepslate_corrodium_ore",
            () -> new BlockItem(SUBlocks.DEEPSLATE_CORRODIUM_ORE.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));




    /**
     * Both machine block items use default Properties and wrap the blocks from
     * SUBlocks.DNA_EXTRACTOR and SUBlocks.RECYCLER.
     */
    public static final RegistryObject<BlockItem> DNA_EXTRACTOR = ITEMS.register("dna_extractor",
            () -> new BlockItem(SUBlocks.DNA_EXTRACTOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> RECYCLER = ITEMS.register("recycler",
            () -> new BlockItem(SUBlocks.RECYCLER.get(), new Item.Properties()));


}
