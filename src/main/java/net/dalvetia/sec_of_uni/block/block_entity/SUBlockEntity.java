/*
 * Registers the DNA extractor's block entity type in the "sec_of_uni" namespace through a deferred
 * register, so the type is built only when that register runs.
 */
package net.dalvetia.sec_of_uni.block.block_entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.block.SUBlocks;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;

public class SUBlockEntity {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITYS = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sec_of_uni");

    /**
     * SUBlocks.DNA_EXTRACTOR.get() is called inside the supplier, so the block must already be
     * registered when this runs; DNAExtractorBlockEntity::new creates each instance.
     */
    public static final RegistryObject<BlockEntityType<DNAExtractorBlockEntity>> DNA_EXTRACTOR = BLOCK_ENTITYS.register("dna_extractor",
            () -> BlockEntityType.Builder.m_155273_(DNAExtractorBlockEntity::new, SUBlocks.DNA_EXTRACTOR.get()).m_58966_(null));
}
