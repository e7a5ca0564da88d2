/*
 * Opens each of the three machine menus the way a player would, by using the placed block, then
 * drives quick-move between the machine slots and the player's inventory and checks where the
 * stacks land. In each menu the machine slots come first, then the player's 27 main slots and then
 * the 9 hotbar slots, so player slot indexes are offset by the machine's slot count. A last test
 * checks that a menu stays valid only while the player is near and the block is still there.
 */
package net.dalvetia.sec_of_uni.menu;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.block.part_assembler.PartAssemblerBlockEntity;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MachineMenusTest {
    static GameHost host;
    static ServerLevel level;

    @BeforeAll static void start() { host = GameHost.start(true); level = host.level(); }

    /** Places the block at x 2000, the given z, and opens its menu by the player's use. */
    private static AbstractContainerMenu open(ServerPlayer p, Block block, int z) {
        // Each test uses its own z (60, 70, 80, then 90 to 110) on x 2000, so no two machines
        // share a position.
        BlockPos pos = new BlockPos(2000, 64, z);
        level.m_7731_(pos, block.m_49966_(), 3);
        // The player stands one block along z from the block's center, close enough for the menu
        // to be valid.
        p.setPos(2000.5, 65, z + 1.5);
        // the use is consumed, so the held item is not used as well
        assertEquals(InteractionResult.CONSUME, level.m_8055_(pos).m_60664_(level, p, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(2000.5, 65, z + 0.5), Direction.UP, pos, false)));
        // The menu that the use opened is the one the player now holds.
        return p.f_36096_;
    }

    private static ItemStack stack(Item item, int n) { return new ItemStack(item, n); }

    @Test void dnaExtractorQuickMove() {
        ServerPlayer p = host.player("dna_menu", 0);
        AbstractContainerMenu m = open(p, SUBlocks.DNA_EXTRACTOR.get(), 60);
        ItemStackHandler h = ((DNAExtractorBlockEntity) level.m_7702_(new BlockPos(2000, 64, 60))).getItemHandler();
        Inventory inv = p.m_150109_();
        // 5 machine slots, then main inventory 9 to 35 at menu 5 to 31 and hotbar 0 to 8 at menu
        // 32 to 40.
        assertEquals(5 + 36, m.f_38839_.size());
        inv.m_6836_(0, stack(SUItems.EVOLUTION_CRYSTAL.get(), 3)); // hotbar 0 = menu 32
        // Quick-move returns the stack as it was before the move (3), yet only one crystal goes
        // into input slot 0, so 2 stay in the hotbar.
        assertEquals(3, m.m_7648_(p, 32).m_41613_());
        assertEquals(1, h.getStackInSlot(0).m_41613_());
        assertEquals(2, inv.m_8020_(0).m_41613_());

        h.setStackInSlot(4, stack(SUItems.CONTAINER_OF_MUTAGEN.get(), 1));
        m.m_7648_(p, 4); // output to the player, last hotbar slot first
        assertTrue(h.getStackInSlot(4).m_41619_());
        assertSame(SUItems.CONTAINER_OF_MUTAGEN.get(), inv.m_8020_(8).m_41720_());
    }

    @Test void partAssemblerQuickMove() {
        ServerPlayer p = host.player("assembler_menu", 0);
        AbstractContainerMenu m = open(p, SUBlocks.PART_ASSEMBLER.get(), 70);
        ItemStackHandler h = ((PartAssemblerBlockEntity) level.m_7702_(new BlockPos(2000, 64, 70))).getItemHandler();
        Inventory inv = p.m_150109_();
        // 14 machine slots, so main inventory 9 is menu 14 and hotbar 8 is 14 + 27 + 8 = 49.
        assertEquals(14 + 36, m.f_38839_.size());
        // Puts a blueprint in input 0 and a finished core in output 13.
        h.setStackInSlot(0, stack(SUItems.PROTOTYPE_OMNITRIX_CORE_BLUEPRINT.get(), 1));
        h.setStackInSlot(13, stack(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), 1));
        m.m_7648_(p, 13); // result goes to the player (menu 49 = hotbar 8), not back into the inputs
        assertTrue(h.getStackInSlot(13).m_41619_());
        for (int i = 1; i <= 12; i++) assertTrue(h.getStackInSlot(i).m_41619_());
        assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), inv.m_8020_(8).m_41720_());

        m.m_7648_(p, 49); // and from the hotbar back into the machine, beside the blueprint
        // The core lands in slot 1, the first empty input after the blueprint in slot 0.
        assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), h.getStackInSlot(1).m_41720_());
        inv.m_6836_(9, stack(SUItems.GALVAN_CIRCUIT.get(), 20)); // main inventory 9 = menu 14
        m.m_7648_(p, 14);
        // All 20 circuits go to slot 2, the next empty input after the core in slot 1, and none
        // reach the output slot.
        assertEquals(20, h.getStackInSlot(2).m_41613_());
        assertTrue(inv.m_8020_(9).m_41619_());
        assertTrue(h.getStackInSlot(13).m_41619_());
    }

    @Test void recyclerQuickMove() {
        ServerPlayer p = host.player("recycler_menu", 0);
        AbstractContainerMenu m = open(p, SUBlocks.RECYCLER.get(), 80);
        ItemStackHandler h = ((RecyclerBlockEntity) level.m_7702_(new BlockPos(2000, 64, 80))).getItemHandler();
        Inventory inv = p.m_150109_();
        // 12 machine slots, so hotbar 0 is menu 12 + 27 = 39 and main inventory 9 is menu 12.
        assertEquals(12 + 36, m.f_38839_.size());
        inv.m_6836_(0, stack(SUItems.RAW_METEORITE.get(), 5)); // fuel, hotbar 0 = menu 39
        m.m_7648_(p, 39);
        // The whole stack of 5 meteorite goes into fuel slot 0.
        assertEquals(5, h.getStackInSlot(0).m_41613_());
        inv.m_6836_(9, stack(SUItems.SPACE_STEEL_INGOT.get(), 7)); // not fuel, main 9 = menu 12 -> hotbar
        m.m_7648_(p, 12);
        // The ingot is not fuel, so quick-move takes it from the main inventory to the hotbar,
        // where it lands in slot 0.
        assertEquals(7, inv.m_8020_(0).m_41613_());
        m.m_7648_(p, 39); // hotbar -> main inventory
        assertEquals(7, inv.m_8020_(9).m_41613_());
        assertTrue(inv.m_8020_(0).m_41619_());
        m.m_7648_(p, 0); // fuel slot -> player, last hotbar slot first
        assertTrue(h.getStackInSlot(0).m_41619_());
        assertEquals(5, inv.m_8020_(8).m_41613_());
    }

    @Test void stillValidFollowsTheBlockAndTheDistance() {
        ServerPlayer p = host.player("valid_menu", 0);
        Block[] blocks = {SUBlocks.DNA_EXTRACTOR.get(), SUBlocks.PART_ASSEMBLER.get(), SUBlocks.RECYCLER.get()};
        // Machines stand at z 90, 100 and 110; each menu must be valid when the player is near,
        // invalid 9 blocks away, and invalid again once the block is gone, even with the player
        // back in place.
        for (int i = 0; i < 3; i++) {
            int z = 90 + 10 * i;
            AbstractContainerMenu m = open(p, blocks[i], z);
            assertTrue(m.m_6875_(p));
            // The block's center is at z + 0.5, so the player is now 9 blocks away along z.
            p.setPos(2000.5, 65, z + 9.5);
            assertFalse(m.m_6875_(p));
            p.setPos(2000.5, 65, z + 1.5);
            // The player is back in reach, so only the missing block can make the menu invalid.
            level.m_7471_(new BlockPos(2000, 64, z), false);
            assertFalse(m.m_6875_(p));
        }
    }
}
