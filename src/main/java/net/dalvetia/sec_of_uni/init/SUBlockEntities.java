/*
 * Registers four block entity types under the sec_of_uni namespace through one DeferredRegister,
 * each binding a block entity constructor to the one SUBlocks block that hosts it. Nothing is
 * built when the class loads. Each supplier runs later, during the registry event, and resolves
 * its block with get() at that point. Forge fills the block registry before block entity types, so
 * those blocks already exist when the suppliers run.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.block.container.ContainerBlockEntity;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlockEntity;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;

public class SUBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sec_of_uni");

    /**
     * Registry id container_be pairs ContainerBlockEntity with SUBlocks.CONTAINER only, so another
     * block that should host this entity would have to be passed to the same builder call.
     */
    public static final RegistryObject<BlockEntityType<ContainerBlockEntity>> CONTAINER_BE =
            BLOCK_ENTITIES.register("container_be", () -> BlockEntityType.Builder.m_155273_(
                    ContainerBlockEntity::new, SUBlocks.CONTAINER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<DNAExtractorBlockEntity>> DNA_EXTRACTOR_BE =
            BLOCK_ENTITIES.register("dna_extractor_be", () -> BlockEntityType.Builder.m_155273_(
                    DNAExtractorBlockEntity::new, SUBlocks.DNA_EXTRACTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RecyclerBlockEntity>> RECYCLER_BE =
            BLOCK_ENTITIES.register("recycler_be", () -> BlockEntityType.Builder.m_155273_(
                    RecyclerBlockEntity::new, SUBlocks.RECYCLER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PartAssemblerBlockEntity>> PART_ASSEMBLER_BE =
            BLOCK_ENTITIES.register("part_assembler_be", () -> BlockEntityType.Builder.m_155273_(
                    PartAssemblerBlockEntity::new, SUBlocks.PART_ASSEMBLER.get()).m_58966_(null));
}
