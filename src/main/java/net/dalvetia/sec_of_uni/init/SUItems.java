/*
 * Declares every item of the sec_of_uni mod as a deferred registration. Each field pairs a
 * registry path with a supplier, and Forge calls that supplier to build the item when the item
 * registry event runs. Plain items, the device cores and their blueprints, block items, armour,
 * plushes, a spawn egg and fluid buckets all go through the single ITEMS register, so each gets an
 * id under the sec_of_uni namespace. Block items, buckets and the spawn egg use SUBlocks, SUFluids
 * and SUEntities only inside their suppliers, so those lookups happen at registration time and not
 * when this class loads. No entry exists until ITEMS is attached to the mod event bus with
 * register(IEventBus).
 */
package net.dalvetia.sec_of_uni.init;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.armor.PlumberArmorItems;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.item.DominusLibrium;
import net.dalvetia.sec_of_uni.item.OmniCore;
import net.dalvetia.sec_of_uni.item.PlushDescription;
import net.dalvetia.sec_of_uni.item.SUBlueprint;
import net.dalvetia.sec_of_uni.item.SURarity;

/**
 * Holds only static registry handles and has no methods. Reading a field through get() before the
 * item registry event has run throws, because the handle is still empty then.
 */
public class SUItems {

    /**
     * Every field below goes through this one register. Each path must be unique here, because
     * registering the same path twice throws. Each path becomes an id such as
     * sec_of_uni:prototype_omnitrix.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "sec_of_uni");


    /**
     * The four device items share one property chain: m_41487_(1), then the mod's own
     * SURarity.COSMIC, then m_41486_(). Only their registry paths differ.
     */
    public static final RegistryObject<Item> PROTOTYPE_OMNITRIX = ITEMS.register("prototype_omnitrix",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> RECALIBRATED_OMNITRIX = ITEMS.register("recalibrated_omnitrix",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> ULTIMATRIX = ITEMS.register("ultimatrix",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> COMPLETED_OMNITRIX = ITEMS.register("completed_omnitrix",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));

    /**
     * Three of the cores are OmniCore instances that carry the translation key of their device, so
     * prototype_omnitrix_core points at item.sec_of_uni.prototype_omnitrix. These keys are written
     * out by hand in the vanilla item.<namespace>.<path> form, so renaming a device's registry
     * path leaves the string here pointing at the old key.
     */
    public static final RegistryObject<Item> PROTOTYPE_OMNITRIX_CORE = ITEMS.register("prototype_omnitrix_core",
            () -> new OmniCore(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_(),
                    "item.sec_of_uni.prototype_omnitrix", 0x89ee30));
    public static final RegistryObject<Item> RECALIBRATED_OMNITRIX_CORE = ITEMS.register("recalibrated_omnitrix_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));
    public static final RegistryObject<Item> ULTIMATRIX_CORE = ITEMS.register("ultimatrix_core",
            () -> new OmniCore(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_(),
                    "item.sec_of_uni.ultimatrix", 0x89ee30));
    public static final RegistryObject<Item> COMPLETED_OMNITRIX_CORE = ITEMS.register("completed_omnitrix_core",
            () -> new OmniCore(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_(),
                    "item.sec_of_uni.completed_omnitrix", 0x89ee30));

    public static final RegistryObject<Item> UNFINISHED_OMNI_CORE = ITEMS.register("unfinished_omni_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC).m_41486_()));

    // BLUEPRINTS
    public static final RegistryObject<Item> PROTOTYPE_OMNITRIX_CORE_BLUEPRINT = ITEMS.register("prototype_omnitrix_core_blueprint",
            () -> new SUBlueprint(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),"item.sec_of_uni.prototype_omnitrix_core", 0x89ee30));
    /**
     * Like the prototype entry above, each blueprint is an SUBlueprint naming the key of the core
     * it leads to, which makes a chain of blueprint to core to device. Blueprints use vanilla
     * Rarity.EPIC instead of COSMIC and omit the m_41486_() call.
     */
    public static final RegistryObject<Item> ULTIMATRIX_CORE_BLUEPRINT = ITEMS.register("ultimatrix_core_blueprint",
            () -> new SUBlueprint(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),"item.sec_of_uni.ultimatrix_core", 0x89ee30));
    public static final RegistryObject<Item> COMPLETED_OMNITRIX_CORE_BLUEPRINT = ITEMS.register("completed_omnitrix_core_blueprint",
            () -> new SUBlueprint(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),"item.sec_of_uni.completed_omnitrix_core", 0x89ee30));

    /**
     * The crystal keeps m_41487_(1) and SURarity.COSMIC but drops m_41486_(). That makes it the
     * one COSMIC entry in this class without that call.
     */
    public static final RegistryObject<Item> EVOLUTION_CRYSTAL = ITEMS.register("evolution_crystal",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(SURarity.COSMIC)));

    /**
     * The circuit makes no m_41487_ call, so it keeps the Item.Properties default for it. The
     * battery passes 8 where most single items pass 1.
     */
    public static final RegistryObject<Item> GALVAN_CIRCUIT = ITEMS.register("galvan_circuit",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> GALVAN_BATTERY = ITEMS.register("galvan_battery",
            () -> new Item(new Item.Properties().m_41487_(8).m_41497_(Rarity.RARE)));
    /**
     * The five Component arguments are built from translation keys in the order the
     * SmithingTemplateItem constructor takes them: applies-to, ingredients, title, base-slot
     * description and additions-slot description. Swapping two keys shows the wrong text in that
     * place. The two lists supply the empty-slot icons for the base slot and the addition slot.
     * Their paths have no namespace, so ResourceLocation.parse resolves them under minecraft,
     * meaning vanilla armour and ingot slot textures.
     */
    public static final RegistryObject<Item> GALVAN_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("galvan_upgrade_smithing_template",
            () -> new SmithingTemplateItem(Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.applies_to"),
                    Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.ingredients"),
                    Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.title"),
                    Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.base_slot_description"),
                    Component.m_237115_("item.sec_of_uni.galvan_upgrade_smithing_template.additions_slot_description"),
                    List.of(ResourceLocation.parse("item/empty_armor_slot_helmet"),
                            ResourceLocation.parse("item/empty_armor_slot_chestplate"),
                            ResourceLocation.parse("item/empty_armor_slot_leggings"),
                            ResourceLocation.parse("item/empty_armor_slot_boots")),
                    List.of(ResourceLocation.parse("item/empty_slot_ingot"))));

    public static final RegistryObject<Item> GALVAN_KEY = ITEMS.register("galvan_key",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Block items call SUBlocks get() only inside the supplier. Forge registers blocks before
     * items, so the block exists by the time the supplier runs. Calling get() outside a supplier
     * while this class loads would throw.
     */
    public static final RegistryObject<BlockItem> CONTAINER = ITEMS.register("container",
            () -> new BlockItem(SUBlocks.CONTAINER.get(), new Item.Properties()));

    public static final RegistryObject<Item> DOMINUS_LIBRIUM = ITEMS.register("dominus_librium",
            () -> new DominusLibrium(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<BlockItem> DNA_EXTRACTOR = ITEMS.register("dna_extractor",
            () -> new BlockItem(SUBlocks.DNA_EXTRACTOR.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> RECYCLER = ITEMS.register("recycler",
            () -> new BlockItem(SUBlocks.RECYCLER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CORRODIUM_EMITTER = ITEMS.register("corrodium_emitter",
            () -> new BlockItem(SUBlocks.CORRODIUM_EMITTER.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> PART_ASSEMBLER = ITEMS.register("part_assembler",
            () -> new BlockItem(SUBlocks.PART_ASSEMBLER.get(), new Item.Properties()));

    /**
     * Here the supplier is a constructor reference, so each PlumberArmorItems class needs a
     * no-argument constructor. Whatever Item.Properties an armour piece uses is therefore built
     * inside that class, not inline as in the entries above.
     */
    public static final RegistryObject<Item> PLUMBER_HELMET = ITEMS.register("plumber_helmet", PlumberArmorItems.Helmet::new);
    public static final RegistryObject<Item> PLUMBER_CHESTPLATE = ITEMS.register("plumber_chestplate", PlumberArmorItems.Chestplate::new);
    public static final RegistryObject<Item> PLUMBER_LEGGINGS = ITEMS.register("plumber_leggings", PlumberArmorItems.Leggings::new);
    public static final RegistryObject<Item> PLUMBER_BOOTS = ITEMS.register("plumber_boots", PlumberArmorItems.Boots::new);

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
     * The shard, the corrodium block and both ores all use SURarity.RADIOACTIVE. For the block
     * items it reaches BlockItem through the Item.Properties they are given.
     */
    public static final RegistryObject<Item> CORRODIUM_SHARD = ITEMS.register("corrodium_shard",
            () -> new Item(new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));

    public static final RegistryObject<BlockItem> CORRODIUM_BLOCK = ITEMS.register("corrodium_block",
            () -> new BlockItem(SUBlocks.CORRODIUM_BLOCK.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));
    public static final RegistryObject<BlockItem> CORRODIUM_ORE = ITEMS.register("corrodium_ore",
            () -> new BlockItem(SUBlocks.CORRODIUM_ORE.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));
    public static final RegistryObject<BlockItem> DEEPSLATE_CORRODIUM_ORE = ITEMS.register("deepslate_corrodium_ore",
            () -> new BlockItem(SUBlocks.DEEPSLATE_CORRODIUM_ORE.get(), new Item.Properties().m_41497_(SURarity.RADIOACTIVE)));

    public static final RegistryObject<BlockItem> SPACE_STEEL_BLOCK = ITEMS.register("space_steel_block",
            () -> new BlockItem(SUBlocks.SPACE_STEEL_BLOCK.get(), new Item.Properties().m_41486_().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> SPACE_STEEL_INGOT = ITEMS.register("space_steel_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> EMPTY_DNA_CONTAINER = ITEMS.register("empty_dna_container",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CONTAINER_OF_MUTAGEN = ITEMS.register("container_of_mutagen",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> DNA_CONTAINER = ITEMS.register("dna_container",
            () -> new DNAContainer(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // PLUSHES
    public static final RegistryObject<BlockItem> PLUSH_DALVETIA = ITEMS.register("plush_brightfox",
            () -> new PlushDescription(SUBlocks.PLUSH_DALVETIA.get(),
                    new Item.Properties().m_41487_(1).m_41497_(SURarity.PLUSH),
                    "BrightFox", "deed.sec_of_uni.plush_brightfox", "description.sec_of_uni.plush_brightfox", (byte) 5));
    /**
     * A plush's registry path need not match its field name: this one registers plush_stoneowl
     * under PLUSH_DEVELORD, and its block comes from the SUBlocks field with the same name as the
     * field here. The deed and description keys spell out the path by hand, so they do not follow
     * a rename of it on their own. PlushDescription has to be a BlockItem subtype to fit
     * RegistryObject<BlockItem>.
     */
    public static final RegistryObject<BlockItem> PLUSH_DEVELORD = ITEMS.register("plush_stoneowl",
            () -> new PlushDescription(SUBlocks.PLUSH_DEVELORD.get(),
                    new Item.Properties().m_41487_(1).m_41497_(SURarity.PLUSH),
                    "StoneOwl", "deed.sec_of_uni.plush_stoneowl", "description.sec_of_uni.plush_stoneowl", (byte) 5));
    public static final RegistryObject<BlockItem> PLUSH_RUNNYHERO = ITEMS.register("plush_quickwren",
            () -> new PlushDescription(SUBlocks.PLUSH_RUNNYHERO.get(),
                    new Item.Properties().m_41487_(1).m_41497_(SURarity.PLUSH),
                    "QuickWren", "deed.sec_of_uni.plush_quickwren", "description.sec_of_uni.plush_quickwren", (byte) 5));
    /**
     * The last four plushes use vanilla rarities instead of SURarity.PLUSH, and the byte argument
     * changes with them. EPIC goes with 4, RARE with 3 and UNCOMMON with 2, while the three PLUSH
     * entries pass 5.
     */
    public static final RegistryObject<BlockItem> PLUSH_KEPCHUNEZ = ITEMS.register("plush_mossypine",
            () -> new PlushDescription(SUBlocks.PLUSH_KEPCHUNEZ.get(),
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),
                    "MossyPine", "deed.sec_of_uni.plush_mossypine", "description.sec_of_uni.plush_mossypine", (byte) 4));
    public static final RegistryObject<BlockItem> PLUSH_SADESTHERO = ITEMS.register("plush_greyheron",
            () -> new PlushDescription(SUBlocks.PLUSH_SADESTHERO.get(),
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON),
                    "GreyHeron", "deed.sec_of_uni.plush_greyheron", "description.sec_of_uni.plush_greyheron", (byte) 2));
    public static final RegistryObject<BlockItem> PLUSH_NICOTLINEE = ITEMS.register("plush_amberlake",
            () -> new PlushDescription(SUBlocks.PLUSH_NICOTLINEE.get(),
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    "amberlake", "deed.sec_of_uni.plush_amberlake", "description.sec_of_uni.plush_amberlake", (byte) 3));
    public static final RegistryObject<BlockItem> PLUSH_MIKACHEE = ITEMS.register("plush_tidewater",
            () -> new PlushDescription(SUBlocks.PLUSH_MIKACHEE.get(),
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    "Tidewater", "deed.sec_of_uni.plush_tidewater", "description.sec_of_uni.plush_tidewater", (byte) 3));

    /**
     * ForgeSpawnEggItem receives the SUEntities.AZMUTH handle itself, not its get() result, so the
     * entity type is resolved after registration. The two ints are the egg's base colour and spot
     * colour.
     */
    public static final RegistryObject<Item> AZMUTH_SPAWN_EGG = ITEMS.register("azmuth_spawn_egg",
            () -> new ForgeSpawnEggItem(SUEntities.AZMUTH, 0x90a0a8, 0xca707, new Item.Properties()));

    public static final RegistryObject<BlockItem> GALVAN_BRICKS = ITEMS.register("galvan_bricks",
            () -> new BlockItem(SUBlocks.GALVAN_BRICKS.get(), new Item.Properties()));

    public static final RegistryObject<Item> INFINITY_ALPHA_HELIX = ITEMS.register("infinity_alpha_helix",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> REALITY_OMEGA_PLASMID = ITEMS.register("reality_omega_plasmid",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Each bucket passes its SUFluids handle as a supplier, so the fluid is resolved later and not
     * while the item is being built. All three buckets share m_41487_(1) and
     * m_41495_(Items.f_42446_).
     */
    public static final RegistryObject<Item> MOLTEN_SPACE_STEEL_BUCKET = ITEMS.register("molten_space_steel_bucket",
            () -> new BucketItem(SUFluids.MOLTEN_SPACE_STEEL, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_))
    );
    public static final RegistryObject<Item> MOLTEN_METEORITE_BUCKET = ITEMS.register("molten_meteorite_bucket",
            () -> new BucketItem(SUFluids.MOLTEN_METEORITE, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_))
    );
    public static final RegistryObject<Item> MOLTEN_TITANIUM_BUCKET = ITEMS.register("molten_titanium_bucket",
            () -> new BucketItem(SUFluids.MOLTEN_TITANIUM, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_))
    );
}
