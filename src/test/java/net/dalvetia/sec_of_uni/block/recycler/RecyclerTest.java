/*
 * Checks the recycler's fuel cycle, in which fuel items burn in 100-tick rounds. Each round takes
 * one item from each filled slot and adds its value to an energy buffer. One test covers this
 * rhythm, a save and load mid-round, and finishing the round on the loaded copy. The other covers
 * scaling progress when fuel is removed, cancelling on a full buffer, and the 50-unit limit per
 * extraction.
 */
package net.dalvetia.sec_of_uni.block.recycler;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.menu.RecyclerMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecyclerTest {
    static GameHost host;
    static ServerLevel level;

    @BeforeAll static void start() { host = GameHost.start(true); level = host.level(); }

    private static RecyclerBlockEntity place(BlockPos pos) {
        level.m_7731_(pos, SUBlocks.RECYCLER.get().m_49966_(), 3);
        return (RecyclerBlockEntity) level.m_7702_(pos);
    }

    private static ItemStack stack(Item item, int n) { return new ItemStack(item, n); }

    @Test void turnsFuelIntoEnergyEvery100TicksAndReloads() {
        BlockPos pos = new BlockPos(2000, 64, 40);
        RecyclerBlockEntity r = place(pos);
        ServerPlayer p = host.player("recycler_user", 0);
        p.setPos(2000, 65, 41);
        level.m_8055_(pos).m_60664_(level, p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2000.5, 65, 40.5), Direction.UP, pos, false));
        assertInstanceOf(RecyclerMenu.class, p.f_36096_);

        ItemStackHandler h = r.getItemHandler();
        ItemStack steel = stack(SUItems.SPACE_STEEL_INGOT.get(), 1);
        // Getting the same instance back means none of the steel was accepted.
        assertSame(steel, h.insertItem(2, steel, false)); // not fuel
        h.insertItem(0, stack(SUItems.CORRODIUM_SHARD.get(), 2), false);   // 80
        h.insertItem(1, stack(SUItems.METEORITE_INGOT.get(), 1), false);   // 35
        host.tick(99);
        assertEquals(0, r.getEnergyStored());
        host.tick(1);
        // The 100th tick pays one shard and the ingot, 80 + 35 = 115, and leaves one shard in slot
        // 0.
        assertEquals(115, r.getEnergyStored());
        assertEquals(1, h.getStackInSlot(0).m_41613_());
        assertTrue(h.getStackInSlot(1).m_41619_());

        host.tick(30);
        RecyclerBlockEntity loaded = new RecyclerBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142339_(level);
        loaded.m_142466_(r.m_187482_());
        // The save catches the second round 30 ticks in. The loaded copy's 70 tickServer calls end
        // the round and add the last shard's 80, for 195.
        assertEquals(30, loaded.getProgress());
        assertTrue(loaded.isProcessing());
        assertEquals(115, loaded.getEnergyStored());
        for (int i = 0; i < 70; i++) loaded.tickServer();
        assertEquals(195, loaded.getEnergyStored());
        assertTrue(loaded.getItemHandler().getStackInSlot(0).m_41619_());
        level.m_7471_(pos, false);
    }

    @Test void removedFuelCutsProgressAndAFullBufferCancels() {
        RecyclerBlockEntity r = place(new BlockPos(2000, 64, 50));
        ItemStackHandler h = r.getItemHandler();
        h.insertItem(0, stack(SUItems.CORRODIUM_SHARD.get(), 1), false);
        h.insertItem(1, stack(SUItems.CORRODIUM_SHARD.get(), 1), false);
        host.tick(40);
        assertEquals(40, r.getProgress());
        h.extractItem(1, 1, false); // 160 -> 80: half the value gone
        // Progress scales with the fuel value still present: 40 × 80 / 160 = 20.
        assertEquals(20, r.getProgress());

        IEnergyStorage energy = r.getCapability(ForgeCapabilities.ENERGY).orElseThrow(AssertionError::new);
        // A buffer filled to 10000 makes the next tick cancel the round and zero the progress, and
        // five more ticks still do not restart it.
        energy.receiveEnergy(10000, false);
        host.tick(1);
        assertFalse(r.isProcessing());
        assertEquals(0, r.getProgress());
        host.tick(5);
        assertFalse(r.isProcessing());
        assertEquals(50, energy.extractEnergy(1000, false)); // neighbours draw 50 at a time
        host.tick(1);
        // Once 50 units have left, the round starts again from 0, and one tick gives progress 1.
        assertEquals(1, r.getProgress());
        level.m_7471_(r.m_58899_(), false);
    }
}
