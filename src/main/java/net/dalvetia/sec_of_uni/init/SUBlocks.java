/*
 * Declares 23 blocks as lazily built entries in one DeferredRegister under sec_of_uni: metal and
 * meteorite blocks, three corrodium blocks, four machine-style blocks, a container, seven plushes,
 * bricks and three liquid blocks. Each lambda builds its block from a BlockBehaviour.Properties
 * chain only when the registry event runs. SUBlockEntities and the creative tabs later resolve
 * these blocks through the RegistryObject fields. The liquid blocks receive their SUFluids entries
 * as RegistryObject handles rather than get() results.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.block.container.ContainerBlock;
import net.dalvetia.sec_of_uni.block.corrodium.CorrodiumBlock;
import net.dalvetia.sec_of_uni.block.corrodium.CorrodiumEmitter;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlock;
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlock;
import net.dalvetia.sec_of_uni.block.plush.PlushBlock;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlock;
import net.dalvetia.sec_of_uni.fluid.SUFluids;

public class SUBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "sec_of_uni");

    /**
     * The four metal and meteorite blocks share the pair (30, 1200) on m_60913_, five times the
     * (6, 120) used by the corrodium and machine blocks. Only this block and METEORITE_BLOCK add
     * an m_280658_ instrument.
     */
    public static final RegistryObject<Block> SPACE_STEEL_BLOCK = BLOCKS.register("space_steel_block", () -> new Block
            (BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60918_(SoundType.f_56725_).m_60913_(30, 1200).m_60999_()
                    .m_280658_(NoteBlockInstrument.WITHER_SKELETON)));

    public static final RegistryObject<Block> METEORITE_BLOCK = BLOCKS.register("meteorite_block", () -> new Block(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
                    .m_60918_(SoundType.f_56725_).m_60913_(30, 1200).m_60999_().m_280658_(NoteBlockInstrument.BELL)));

    /**
     * The ore and its raw block share one SoundType constant, which differs from the one used by
     * the two finished blocks above.
     */
    public static final RegistryObject<Block> METEORITE_ORE = BLOCKS.register("meteorite_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                    .m_60918_(SoundType.f_56742_).m_60913_(30, 1200).m_60999_()));

    public static final RegistryObject<Block> RAW_METEORITE_BLOCK = BLOCKS.register("raw_meteorite_block", () -> new Block(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
                    .m_60918_(SoundType.f_56742_).m_60913_(30, 1200).m_60999_()));

    /**
     * All three corrodium entries are CorrodiumBlock instances and are the only entries whose
     * chain includes m_60977_(). They differ from each other only in MapColor and SoundType.
     */
    public static final RegistryObject<Block> CORRODIUM_BLOCK = BLOCKS.register("corrodium_block", () -> new CorrodiumBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283931_)
                    .m_60918_(SoundType.f_154654_).m_60913_(6, 120).m_60999_().m_60977_()));

    public static final RegistryObject<Block> CORRODIUM_ORE = BLOCKS.register("corrodium_ore", () -> new CorrodiumBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                    .m_60918_(SoundType.f_56742_).m_60913_(6, 120).m_60999_().m_60977_()));

    public static final RegistryObject<Block> DEEPSLATE_CORRODIUM_ORE = BLOCKS.register("deepslate_corrodium_ore",
            () -> new CorrodiumBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_)
                    .m_60918_(SoundType.f_154677_).m_60913_(6, 120).m_60999_().m_60977_()));

    /**
     * This entry and the next three use an identical properties chain and differ only in their
     * Block subclass. SUBlockEntities binds block entity types to DNA_EXTRACTOR, RECYCLER and
     * PART_ASSEMBLER, but not to CORRODIUM_EMITTER.
     */
    public static final RegistryObject<Block> DNA_EXTRACTOR = BLOCKS.register("dna_extractor", () -> new DNAExtractorBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
                    .m_60918_(SoundType.f_56743_).m_60913_(6, 120).m_60999_()));

    public static final RegistryObject<Block> RECYCLER = BLOCKS.register("recycler", () -> new RecyclerBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
                    .m_60918_(SoundType.f_56743_).m_60913_(6, 120).m_60999_()));

    public static final RegistryObject<Block> PART_ASSEMBLER = BLOCKS.register("part_assembler", () -> new PartAssemblerBlock(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
                    .m_60918_(SoundType.f_56743_).m_60913_(6, 120).m_60999_()));

    public static final RegistryObject<Block> CORRODIUM_EMITTER = BLOCKS.register("corrodium_emitter", () -> new CorrodiumEmitter(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
                    .m_60918_(SoundType.f_56743_).m_60913_(6, 120).m_60999_()));

    /**
     * Its m_60953_ lambda ignores the state and returns 5 for every state. SUBlockEntities ties
     * CONTAINER_BE to this block, and the chain sets neither a MapColor nor a SoundType.
     */
    public static final RegistryObject<Block> CONTAINER = BLOCKS.register("container", () -> new ContainerBlock(
            BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3_600_000).m_60955_().m_60953_(blockState -> 5)));

    /**
     * The seven plush entries share one chain. Their field names do not match their registry ids,
     * so a lookup by id must use the quoted string, not the field name.
     */
    public static final RegistryObject<Block> PLUSH_DALVETIA = BLOCKS.register("plush_ardent", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_DEVELORD = BLOCKS.register("plush_bramble", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_RUNNYHERO = BLOCKS.register("plush_cinder", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_KEPCHUNEZ = BLOCKS.register("plush_dapple", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_SADESTHERO = BLOCKS.register("plush_ember", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_NICOTLINEE = BLOCKS.register("plush_fennel", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    public static final RegistryObject<Block> PLUSH_MIKACHEE = BLOCKS.register("plush_gossamer", () ->
            new PlushBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56745_).m_60910_()));

    /**
     * Reuses CONTAINER's (-1, 3_600_000) pair on m_60913_, but adds a SoundType and has no
     * m_60955_ or m_60953_ call.
     */
    public static final RegistryObject<Block> GALVAN_BRICKS = BLOCKS.register("galvan_bricks", () ->
        new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56718_).m_60913_(-1, 3_600_000)));

    /**
     * Typed as RegistryObject<LiquidBlock> so callers get the LiquidBlock type without a cast. The
     * three molten entries share one chain and differ only in the SUFluids handle and the
     * MapColor.
     */
    public static final RegistryObject<LiquidBlock> MOLTEN_SPACE_STEEL_BLOCK = BLOCKS.register("molten_space_steel_block",
        () -> new LiquidBlock(SUFluids.MOLTEN_SPACE_STEEL, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_)
            .m_60978_(100F)
            .m_60982_((bs, br, bp) -> {
                // Ignores the state, getter and position and returns true in every case.
                return true;
            })
            .m_60991_((bs, br, bp) -> {
                // Like the lambda above, this returns true whatever it is given, and m_60953_
                // below gets a constant 10 for every state, twice CONTAINER's 5.
                return true;
            })
            .m_60953_(s -> 10)
            .m_60910_()
            .m_222994_()
            .m_278788_()
            .m_278166_(PushReaction.DESTROY)
            .m_60918_(SoundType.f_279557_)
            .m_280170_()
        ));
    
    /**
     * Same chain as the molten space steel block, with the meteorite fluid and the MapColor that
     * METEORITE_BLOCK also uses.
     */
    public static final RegistryObject<LiquidBlock> MOLTEN_METEORITE_BLOCK = BLOCKS.register("molten_meteorite_block",
        () -> new LiquidBlock(SUFluids.MOLTEN_METEORITE, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
            .m_60978_(100F)
            .m_60982_((bs, br, bp) -> {
                return true;
            })
            .m_60991_((bs, br, bp) -> {
                return true;
            })
            .m_60953_(s -> 10)
            .m_60910_()
            .m_222994_()
            .m_278788_()
            .m_278166_(PushReaction.DESTROY)
            .m_60918_(SoundType.f_279557_)
            .m_280170_()
        ));
    
    /**
     * Same chain again, with the titanium fluid and the MapColor shared with SPACE_STEEL_BLOCK.
     */
    public static final RegistryObject<LiquidBlock> MOLTEN_TITANIUM_BLOCK = BLOCKS.register("molten_titanium_block",
        () -> new LiquidBlock(SUFluids.MOLTEN_TITANIUM, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_)
            .m_60978_(100F)
            .m_60982_((bs, br, bp) -> {
                return true;
            })
            .m_60991_((bs, br, bp) -> {
                return true;
            })
            .m_60953_(s -> 10)
            .m_60910_()
            .m_222994_()
            .m_278788_()
            .m_278166_(PushReaction.DESTROY)
            .m_60918_(SoundType.f_279557_)
            .m_280170_()
        ));
}
