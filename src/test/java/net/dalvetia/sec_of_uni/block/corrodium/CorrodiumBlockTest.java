/*
 * Checks how corrodium blocks, both corrodium ores and the corrodium emitter apply the corrodium
 * radiation effect to players at set distances. Players come from a helper that places them a
 * given distance east of a block's corner and dresses them in part of the plumber armour. Each
 * test's players go into a list that is discarded after the test. The passive blocks are checked
 * tick by tick, and the emitter both on its 20-tick schedule and through direct emitRadiation
 * calls at several redstone powers.
 */
package net.dalvetia.sec_of_uni.block.corrodium;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.ArrayList;
import java.util.List;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Corrodium blocks and the corrodium emitter. Region x 3000, z 0..100. */
public class CorrodiumBlockTest {
    static GameHost host;
    static ServerLevel level;
    static MobEffect rad;
    /**
     * Every player made through player() lands here so that clear() can discard it; the static
     * host and level outlive each test.
     */
    final List<Player> players = new ArrayList<>();

    @BeforeAll static void start() {
        host = GameHost.start(true);
        level = host.level();
        rad = SUEffects.CORRODIUM_RADIATION.get();
    }

    @AfterEach void clear() { players.forEach(Player::discard); }

    /** A player standing dx blocks east of the block's corner, wearing the first `pieces` plumber pieces. */
    Player player(BlockPos p, double dx, int pieces) {
        Player pl = host.player("c" + players.size(), 0);
        pl.setPos(p.m_123341_() + dx, p.m_123342_(), p.m_123343_() + 0.5);
        wear(pl, pieces);
        players.add(pl);
        return pl;
    }

    /** Puts the first `pieces` plumber pieces (helmet, chestplate, leggings, boots) on the player. */
    public static void wear(Player pl, int pieces) {
        // Slots and pieces share an index, so pieces from 0 to 4 dress the player from the head
        // down; a value above 4 would run past the slot array.
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        List<ItemStack> set = List.of(new ItemStack(SUItems.PLUMBER_HELMET.get()), new ItemStack(SUItems.PLUMBER_CHESTPLATE.get()),
                new ItemStack(SUItems.PLUMBER_LEGGINGS.get()), new ItemStack(SUItems.PLUMBER_BOOTS.get()));
        for (int i = 0; i < pieces; i++) pl.setItemSlot(slots[i], set.get(i));
    }

    @Test void corrodiumBlockAndOresIrradiateEveryTickInTheirBox() {
        // Each block gets an inside player 1.5 blocks and an outside player 2.5 blocks east of its
        // corner, so the edge of the box must lie between those two distances.
        List<BlockPos> at = List.of(new BlockPos(3000, 64, 0), new BlockPos(3000, 64, 20), new BlockPos(3000, 64, 40));
        List<Player> in = new ArrayList<>(), out = new ArrayList<>();
        List<BlockState> blocks = List.of(SUBlocks.CORRODIUM_BLOCK.get().m_49966_(), SUBlocks.CORRODIUM_ORE.get().m_49966_(),
                SUBlocks.DEEPSLATE_CORRODIUM_ORE.get().m_49966_());
        for (int i = 0; i < 3; i++) {
            in.add(player(at.get(i), 1.5, 0));
            out.add(player(at.get(i), 2.5, 0));
            level.m_7731_(at.get(i), blocks.get(i), 3);
        }
        for (int round = 0; round < 3; round++) {
            host.tick(1);
            for (int i = 0; i < 3; i++) {
                // Three rounds in a row read 119, not 119, 118, 117, so the effect is renewed
                // every tick rather than counting down.
                assertEquals(119, in.get(i).getEffect(rad).getDuration(), "renewed to 120 each tick, then ticked once");
                assertEquals(0, in.get(i).getEffect(rad).getAmplifier());
                assertNull(out.get(i).getEffect(rad), "outside the box");
            }
        }
        // The middle block is the corrodium ore, and a recorded particle of count 5 is expected in
        // its centre column at x 3000.5, z 20.5.
        assertTrue(level.particles.stream().anyMatch(pt -> pt.type() == ParticleTypes.f_123783_ && pt.x() == 3000.5
                && pt.z() == 20.5 && pt.count() == 5));
    }

    @Test void fullPlumberSetShieldsButThreePiecesAndSpectatorsAreNotIrradiated() {
        BlockPos p = new BlockPos(3000, 64, 60);
        Player full = player(p, 0.5, 4), three = player(p, 0.5, 3), spectator = player(p, 0.5, 0);
        spectator.setSpectator(true);
        level.m_7731_(p, SUBlocks.CORRODIUM_BLOCK.get().m_49966_(), 3);
        host.tick(2);
        assertNull(full.getEffect(rad));
        // Three pieces are not enough; the full set of four keeps the effect off.
        assertNotNull(three.getEffect(rad));
        assertNull(spectator.getEffect(rad));
    }

    @Test void emitterPowerFollowsSignalAndRadiatesEvery20TicksWhilePowered() {
        BlockPos p = new BlockPos(3000, 64, 80);
        Player near = player(p, 0.5, 0);
        // The signal is set before the placement state is computed, and the POWER assertion shows
        // that the state takes the signal's level of 15.
        level.setRedstoneSignal(p, 15);
        CorrodiumEmitter emitter = (CorrodiumEmitter) SUBlocks.CORRODIUM_EMITTER.get();
        BlockState placed = emitter.m_5573_(new BlockPlaceContext(level, near, InteractionHand.MAIN_HAND,
                new ItemStack(SUItems.CORRODIUM_EMITTER.get()), new BlockHitResult(new Vec3(3000, 64, 80), Direction.UP, p, false)));
        level.m_7731_(p, placed, 3);
        assertEquals(15, level.m_8055_(p).m_61143_(CorrodiumEmitter.POWER));
        // In each round nothing arrives for 19 ticks and the effect appears on the 20th. Removing
        // it afterwards lets the next round detect a fresh emission.
        for (int round = 0; round < 2; round++) {
            host.tick(19);
            assertNull(near.getEffect(rad));
            host.tick(1);
            assertNotNull(near.getEffect(rad), "round " + round);
            near.removeEffect(rad);
        }
        level.setRedstoneSignal(p, 4);
        assertEquals(4, level.m_8055_(p).m_61143_(CorrodiumEmitter.POWER));
        level.setRedstoneSignal(p, 0);
        assertEquals(0, level.m_8055_(p).m_61143_(CorrodiumEmitter.POWER));
        // Sixty ticks cover three emitter periods, and none of them may emit at power 0.
        host.tick(60);
        assertNull(near.getEffect(rad), "unpowered: no more radiation");
    }

    @Test void emitterBoxGrowsWithPowerAndPowerZeroAffectsNoOne() {
        BlockPos p = new BlockPos(3000, 64, 100);
        CorrodiumEmitter emitter = (CorrodiumEmitter) SUBlocks.CORRODIUM_EMITTER.get();
        level.m_7731_(p, emitter.m_49966_(), 3);
        List<Player> at = List.of(player(p, 0.5, 0), player(p, 2.5, 0), player(p, 4.5, 0));
        Player shielded = player(p, 0.5, 4);
        // power -> how many of the players (nearest first) are reached: box half-width (1.5 + 8.5 * power / 15) / 2
        int[][] reached = {{0, 0}, {1, 1}, {7, 2}, {15, 3}};
        for (int[] r : reached) {
            // Effects are never removed between rows, so the table relies on each row reaching a
            // superset of the players reached in the row before.
            level.setRedstoneSignal(p, r[0]);
            emitter.emitRadiation(level, p);
            for (int i = 0; i < 3; i++) assertEquals(i < r[1], at.get(i).getEffect(rad) != null, "player " + i + " at power " + r[0]);
        }
        // The shielded player stands at distance 0 and stays clear even after the power-15
        // emission.
        assertNull(shielded.getEffect(rad));
    }
}
