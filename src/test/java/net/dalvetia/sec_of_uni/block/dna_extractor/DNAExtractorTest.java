/*
 * Runs the DNA extractor on energy drawn from a neighbouring recycler and on energy fed straight
 * into its energy capability. One test goes through several stages: a mutagen craft, a craft held
 * back while the output is full, a DNA craft carrying an alien id, a save and load mid-craft, and
 * the drops on removal. The other covers the 200-energy start threshold, pausing on low energy and
 * resetting progress when an input changes. Slots 0 to 3 are inputs and slot 4 is the output.
 */
package net.dalvetia.sec_of_uni.block.dna_extractor;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.dalvetia.sec_of_uni.menu.DNAExtractorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DNAExtractorTest {
    static GameHost host;
    static ServerLevel level;

    @BeforeAll static void start() { host = GameHost.start(true); level = host.level(); }

    private static void fill(ItemStackHandler h, Item... items) {
        // Puts three of each item into slots from 0 upward and requires a returned remainder of 2,
        // which fits input slots that hold one item each.
        for (int i = 0; i < items.length; i++) assertTrue(h.insertItem(i, new ItemStack(items[i], 3), false).m_41613_() == 2);
    }

    @Test void extractsWithRecyclerEnergyHoldsOnFullOutputDropsAndReloads() {
        BlockPos rp = new BlockPos(2000, 64, 0), ep = new BlockPos(2001, 64, 0);
        level.m_7731_(rp, SUBlocks.RECYCLER.get().m_49966_(), 3);
        level.m_7731_(ep, SUBlocks.DNA_EXTRACTOR.get().m_49966_(), 3);
        RecyclerBlockEntity r = (RecyclerBlockEntity) level.m_7702_(rp);
        DNAExtractorBlockEntity e = (DNAExtractorBlockEntity) level.m_7702_(ep);
        ServerPlayer p = host.player("dna_user", 0);
        p.setPos(2001, 65, 1);
        level.m_8055_(ep).m_60664_(level, p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2001.5, 65, 0.5), Direction.UP, ep, false));
        assertInstanceOf(DNAExtractorMenu.class, p.f_36096_);

        // The battery is the recycler's fuel, and the recycler sits next to the extractor.
        r.getItemHandler().insertItem(0, new ItemStack(SUItems.GALVAN_BATTERY.get()), false);
        ItemStackHandler h = e.getItemHandler();
        fill(h, SUItems.EMPTY_DNA_CONTAINER.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get());
        // recycler pays 10000 at tick 100; the extractor pulls 50 every 20 ticks, starts at 200 (tick 160), crafts 100 ticks
        host.tick(258);
        // With the craft started at tick 160, 99 ticks of progress have passed by tick 258, and
        // the 100th comes on the next tick.
        assertTrue(h.getStackInSlot(4).m_41619_());
        assertEquals(99, e.getProgress());
        host.tick(1);
        assertSame(SUItems.CONTAINER_OF_MUTAGEN.get(), h.getStackInSlot(4).m_41720_());
        for (int i = 0; i < 4; i++) assertTrue(h.getStackInSlot(i).m_41619_());
        // Pulls of 50 at ticks 100, 120 and so on through 240 make eight, or 400, of which the
        // finished craft took 200; the recycler lost the same 400.
        assertEquals(400 - 200, e.getEnergyStorage().getEnergyStored());
        assertEquals(10000 - 400, r.getEnergyStored());

        fill(h, SUItems.EMPTY_DNA_CONTAINER.get(), SUItems.EVOLUTION_CRYSTAL.get(), SUItems.RAW_METEORITE.get(), SUItems.CORRODIUM_SHARD.get());
        // The mutagen still fills slot 4, so the new inputs wait untouched.
        host.tick(250); // output full: nothing crafts
        assertFalse(e.isCrafting());
        assertFalse(h.getStackInSlot(0).m_41619_());
        // Taking the mutagen out frees the output, and 200 ticks later this mix of inputs has
        // become a DNA container with alien id 1.
        assertSame(SUItems.CONTAINER_OF_MUTAGEN.get(), h.extractItem(4, 1, false).m_41720_());
        host.tick(200);
        ItemStack dna = h.getStackInSlot(4);
        assertSame(SUItems.DNA_CONTAINER.get(), dna.m_41720_());
        assertEquals(1, DNAContainer.getAlienIdTag(dna));

        fill(h, SUItems.EMPTY_DNA_CONTAINER.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get());
        // The DNA container leaves the output but is kept in dna for the drop check below.
        h.extractItem(4, 1, false);
        host.tick(30);
        int progress = e.getProgress(), energy = e.getEnergyStorage().getEnergyStored();
        assertTrue(progress > 0);
        DNAExtractorBlockEntity loaded = new DNAExtractorBlockEntity(ep, level.m_8055_(ep));
        loaded.m_142339_(level);
        loaded.m_142466_(e.m_187482_());
        // A fresh entity fed the saved data must match the progress, stored energy and input items
        // of the one in the world.
        assertEquals(progress, loaded.getProgress());
        assertEquals(energy, loaded.getEnergyStorage().getEnergyStored());
        assertSame(SUItems.EMPTY_DNA_CONTAINER.get(), loaded.getItemHandler().getStackInSlot(0).m_41720_());
        loaded.tick(level, ep, level.m_8055_(ep)); // the held craft goes on after the load
        assertEquals(progress + 1, loaded.getProgress());

        h.setStackInSlot(4, dna);
        // With the DNA container back in slot 4 and all four inputs filled, removing the block
        // must drop five item entities.
        level.m_7471_(ep, false);
        var drops = level.m_6443_(ItemEntity.class, new AABB(2001, 64, 0, 2002, 65, 1), x -> true);
        assertEquals(5, drops.size());
        assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_41720_() == SUItems.DNA_CONTAINER.get()));
    }

    @Test void inputChangeResetsProgressAndLowEnergyPauses() {
        BlockPos ep = new BlockPos(2000, 64, 10);
        level.m_7731_(ep, SUBlocks.DNA_EXTRACTOR.get().m_49966_(), 3);
        DNAExtractorBlockEntity e = (DNAExtractorBlockEntity) level.m_7702_(ep);
        IEnergyStorage energy = e.getCapability(ForgeCapabilities.ENERGY).orElseThrow(AssertionError::new);
        ItemStackHandler h = e.getItemHandler();
        fill(h, SUItems.EMPTY_DNA_CONTAINER.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get(), SUItems.CORRODIUM_SHARD.get());
        energy.receiveEnergy(199, false);
        host.tick(5);
        // 199 of the 200 needed is not enough; one more unit starts the craft, and ten ticks give
        // progress 10.
        assertFalse(e.isCrafting()); // 200 needed to start
        energy.receiveEnergy(1, false);
        host.tick(10);
        assertEquals(10, e.getProgress());
        // Starting did not spend the energy. Taking one unit leaves 199, progress holds at 10, and
        // the craft still counts as running.
        energy.extractEnergy(1, false);
        host.tick(10);
        assertEquals(10, e.getProgress());
        assertTrue(e.isCrafting());
        energy.receiveEnergy(1, false);
        host.tick(5);
        assertEquals(15, e.getProgress());

        // Taking one shard out resets progress to 0 and stops the craft. Putting it back starts
        // over, so one tick gives progress 1.
        ItemStack shard = h.extractItem(2, 1, false);
        assertEquals(0, e.getProgress());
        assertFalse(e.isCrafting());
        h.insertItem(2, shard, false);
        host.tick(1);
        assertEquals(1, e.getProgress());
        level.m_7471_(ep, false);
    }
}
