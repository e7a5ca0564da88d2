/*
 * Declares the mod's blocks on a deferred Forge block register under the sec_of_uni namespace.
 * Each entry holds a supplier lambda, so no Block is built until the register runs, and a block
 * may be read through its RegistryObject get() only after that. Every entry uses a fresh
 * m_284310_() property chain with the same m_60913_(6.0f, 120f) and m_60999_() calls, and entries
 * differ in map color, sound type, instrument and block class. The three corrodium entries use
 * CorrodiumBlock and are the only ones with the extra m_60977_() call; the DNA extractor uses its
 * own class and the rest are plain Block.
 */
package net.dalvetia.sec_of_uni.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlock;

public class SUBlocks {

    
    /**
     * Each name passed to register becomes a path under this namespace, so names must be unique
     * within this register.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "sec_of_uni");

    
    /**
     * A plain Block with no custom behaviour; the WITHER_SKELETON instrument appears only on this
     * entry, and BELL only on the meteorite block.
     */
    public static final RegistryObject<Block> SPACE_STEEL_BLOCK = BLOCKS.register("space_steel_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_)
            .m_60918_(SoundType.f_56725_)
            .m_60913_(6.0f, 120f)
            .m_60999_()
            .m_280658_(NoteBlockInstrument.WITHER_SKELETON)));

    public static final RegistryObject<Block> METEORITE_BLOCK = BLOCKS.register("meteorite_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
            .m_60918_(SoundType.f_56725_)
            .m_60913_(6.0f, 120f)
            .m_60999_()
            .m_280658_(NoteBlockInstrument.BELL)));
    
    /**
     * The ore and the raw block share a sound type that differs from the two metal blocks above,
     * and they set no instrument.
     */
    public static final RegistryObject<Block> METEORITE_ORE = BLOCKS.register("meteorite_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(6.0f, 120f)
            .m_60999_()));

    public static final RegistryObject<Block> RAW_METEORITE_BLOCK = BLOCKS.register("raw_meteorite_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(6.0f, 120f)
            .m_60999_()));

        /**
         * Building this entry as a CorrodiumBlock gives placed blocks the radiation behaviour;
         * both ore variants below use the same class and differ only in map color and sound.
         */
        public static final RegistryObject<Block> CORRODIUM_BLOCK = BLOCKS.register("corrodium_block",
            () -> new CorrodiumBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283931_)
            .m_60918_(SoundType.f_154654_)
            .m_60913_(6.0f, 120f)
            .m_60999_()
            .m_60977_()));


    
            public static final RegistryObject<Block> CORRODIUM_ORE= BLOCKS.register("corrodium_ore",
            () -> new CorrodiumBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
            .m_60918_(SoundType.f_56742_)
            .m_60913_(6.0f, 120f)
            .m_60999_()
            .m_60977_()));


            /**
             * The deepslate variant keeps the ore's strength arguments but takes its own color and
             * sound.
             */
            public static final RegistryObject<Block> DEEPSLATE_CORRODIUM_ORE= BLOCKS.register("deepslate_corrodium_ore",
            () -> new CorrodiumBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_)
            .m_60918_(SoundType.f_154677_)
            .m_60913_(6.0f, 120f)
            .m_60999_()
            .m_60977_()));
            
            /**
             * Uses DNAExtractorBlock, whose ticker matches only SUBlockEntities.DNA_EXTRACTOR_BE.
             */
            public static final RegistryObject<Block> DNA_EXTRACTOR = BLOCKS.register("dna_extractor",
            () -> new DNAExtractorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
            .m_60918_(SoundType.f_56743_)
            .m_60913_(6.0f, 120f)
            .m_60999_()));

            /**
             * Shares the DNA extractor's color, sound and strength, but as a plain Block it gets
             * nothing beyond the default block behaviour from this code.
             */
            public static final RegistryObject<Block> RECYCLER = BLOCKS.register("recycler",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_)
            .m_60918_(SoundType.f_56743_)
            .m_60913_(6.0f, 120f)
            .m_60999_()));

}
