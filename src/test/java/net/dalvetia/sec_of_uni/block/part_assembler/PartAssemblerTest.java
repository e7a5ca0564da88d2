/*
 * Runs the part assembler, which takes a blueprint in slot 0 and ingredients in other slots and
 * writes its product to slot 13. The first test powers it from a neighbouring recycler and checks
 * the timing, a save and load mid-craft, and the drops on removal. The second swaps the shipped
 * recipe for an edited copy. It checks that counts add up across slots, that the blueprint is used
 * up and its tags copied when the recipe asks, and that the energy is charged. The finally block
 * adds the shipped recipe again for later tests.
 */
package net.dalvetia.sec_of_uni.block.part_assembler;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.GameHost;
import java.io.InputStreamReader;
import net.dalvetia.sec_of_uni.block.recycler.RecyclerBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.menu.PartAssemblerMenu;
import net.dalvetia.sec_of_uni.recipe.AssemblyOfPartsRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartAssemblerTest {
    static GameHost host;
    static ServerLevel level;

    @BeforeAll static void start() { host = GameHost.start(true); level = host.level(); }

    private static PartAssemblerBlockEntity place(BlockPos pos) {
        level.m_7731_(pos, SUBlocks.PART_ASSEMBLER.get().m_49966_(), 3);
        return (PartAssemblerBlockEntity) level.m_7702_(pos);
    }

    /**
     * setStackInSlot sets the slot's contents directly, so counts such as eight ingots go in
     * whole.
     */
    private static void put(ItemStackHandler h, int slot, Item item, int n) { h.setStackInSlot(slot, new ItemStack(item, n)); }

    @Test void assemblesWithRecyclerEnergyDropsAndReloads() {
        BlockPos rp = new BlockPos(2000, 64, 20), ap = new BlockPos(2001, 64, 20);
        level.m_7731_(rp, SUBlocks.RECYCLER.get().m_49966_(), 3);
        PartAssemblerBlockEntity a = place(ap);
        ((RecyclerBlockEntity) level.m_7702_(rp)).getItemHandler().insertItem(0, new ItemStack(SUItems.GALVAN_BATTERY.get()), false);
        ServerPlayer p = host.player("assembler_user", 0);
        p.setPos(2001, 65, 21);
        level.m_8055_(ap).m_60664_(level, p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(2001.5, 65, 20.5), Direction.UP, ap, false));
        assertInstanceOf(PartAssemblerMenu.class, p.f_36096_);

        ItemStackHandler h = a.getItemHandler();
        // The recipe takes four circuits, two batteries and eight ingots, as the second test's
        // counts show; the craft empties all three slots.
        put(h, 0, SUItems.PROTOTYPE_OMNITRIX_CORE_BLUEPRINT.get(), 1);
        put(h, 1, SUItems.GALVAN_CIRCUIT.get(), 4);
        put(h, 2, SUItems.GALVAN_BATTERY.get(), 2);
        put(h, 3, SUItems.SPACE_STEEL_INGOT.get(), 8);
        // 600 energy at 50 per 20 ticks from tick 100: the craft starts at tick 320 and takes 200 ticks
        host.tick(400);
        int progress = a.getProgress();
        assertEquals(81, progress);
        PartAssemblerBlockEntity loaded = new PartAssemblerBlockEntity(ap, level.m_8055_(ap));
        loaded.m_142339_(level);
        loaded.m_142466_(a.m_187482_());
        assertEquals(progress, loaded.getProgress());
        assertEquals(a.getEnergyStorage().getEnergyStored(), loaded.getEnergyStorage().getEnergyStored());
        assertEquals(8, loaded.getItemHandler().getStackInSlot(3).m_41613_());
        loaded.tick(level, ap, level.m_8055_(ap)); // the held craft goes on after the load
        assertEquals(progress + 1, loaded.getProgress());

        // 118 more ticks bring progress to 199, and the next tick completes 200.
        host.tick(118);
        assertTrue(h.getStackInSlot(13).m_41619_());
        host.tick(1);
        assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), h.getStackInSlot(13).m_41720_());
        for (int i = 1; i <= 3; i++) assertTrue(h.getStackInSlot(i).m_41619_());
        assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE_BLUEPRINT.get(), h.getStackInSlot(0).m_41720_()); // not consumed

        level.m_7471_(ap, false);
        var drops = level.m_6443_(ItemEntity.class, new AABB(2001, 64, 20, 2002, 65, 21), x -> true);
        // The blueprint stays in slot 0 and the product sits in slot 13, so two item entities
        // fall.
        assertEquals(2, drops.size());
    }

    @Test void matchesCountsAcrossSlotsAndConsumesBlueprintWhenTheRecipeSays() throws Exception {
        // The first recipe of the part assembler type is the base that is edited here and put back
        // at the end.
        AssemblyOfPartsRecipe shipped = host.recipes().getAllRecipesFor(SURecipes.PART_ASSEMBLER_TYPE.get()).get(0);
        JsonObject json;
        try (var in = new InputStreamReader(getClass().getResourceAsStream("/data/sec_of_uni/recipes/prototype_omnitrix_core.json"))) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The copy consumes the blueprint, copies its tags onto the product and needs only two
        // ticks.
        json.addProperty("consumeBlueprint", true);
        json.addProperty("copyTags", true);
        json.addProperty("cookingtime", 2);
        host.recipes().add(shipped.m_7707_().m_6729_(shipped.m_6423_(), json));
        try {
            PartAssemblerBlockEntity a = place(new BlockPos(2000, 64, 30));
            // Energy goes straight in through the capability, so no recycler is needed.
            a.getCapability(ForgeCapabilities.ENERGY).orElseThrow(AssertionError::new).receiveEnergy(5000, false);
            ItemStackHandler h = a.getItemHandler();
            ItemStack blueprint = new ItemStack(SUItems.PROTOTYPE_OMNITRIX_CORE_BLUEPRINT.get());
            blueprint.m_41784_().m_128359_("owner", "tester");
            h.setStackInSlot(0, blueprint);
            // Circuits are split 2 and 1 over slots 1 and 5, and ingots 5 and 5 over slots 7 and
            // 12, so matching has to sum across slots.
            put(h, 1, SUItems.GALVAN_CIRCUIT.get(), 2);
            put(h, 5, SUItems.GALVAN_CIRCUIT.get(), 1);
            put(h, 2, SUItems.GALVAN_BATTERY.get(), 2);
            put(h, 7, SUItems.SPACE_STEEL_INGOT.get(), 5);
            put(h, 12, SUItems.SPACE_STEEL_INGOT.get(), 5);
            host.tick(3);
            assertFalse(a.isCrafting()); // 3 circuits of 4
            // Three more circuits in slot 9 make six, enough to start, and two ticks match the
            // edited cooking time.
            put(h, 9, SUItems.GALVAN_CIRCUIT.get(), 3);
            host.tick(2);
            ItemStack result = h.getStackInSlot(13);
            assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), result.m_41720_());
            // The owner tag put on the blueprint reappears on the product.
            assertEquals("tester", result.m_41783_().m_128461_("owner"));
            assertTrue(h.getStackInSlot(0).m_41619_());
            // Eight of the ten ingots and four of the six circuits were taken, leaving 2 of each
            // however they are split.
            assertEquals(2, h.getStackInSlot(12).m_41613_() + h.getStackInSlot(7).m_41613_());
            assertEquals(2, h.getStackInSlot(9).m_41613_() + h.getStackInSlot(1).m_41613_() + h.getStackInSlot(5).m_41613_());
            // The charge is 600, the same as the shipped recipe, even with the shorter time.
            assertEquals(5000 - 600, a.getEnergyStorage().getEnergyStored());
            level.m_7471_(a.m_58899_(), false);
        } finally {
            host.recipes().add(shipped);
        }
    }
}
