/*
 * Tests the corrodium radiation effect and GetCorrodiumRadiation, which spreads the effect from a
 * carrier's radioactive items to nearby players. Players come from the player helper and are
 * discarded after each test, so none carries over into the next one. Each test also uses its own
 * row, z 120, 140 or 160.
 */
package net.dalvetia.sec_of_uni.effect.corrodium_radiation;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.ArrayList;
import java.util.List;
import net.dalvetia.sec_of_uni.block.corrodium.CorrodiumBlockTest;
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The radiation effect, and the radioactive inventory (GetCorrodiumRadiation). Region x 3000, z 120..160. */
class CorrodiumRadiationTest {
    static GameHost host;
    static ServerLevel level;
    static MobEffect rad;
    /**
     * Holds the players made in the current test, which clear discards.
     */
    final List<Player> players = new ArrayList<>();

    @BeforeAll static void start() {
        host = GameHost.start(true);
        level = host.level();
        rad = SUEffects.CORRODIUM_RADIATION.get();
    }

    @AfterEach void clear() { players.forEach(Player::discard); }

    /** A player at (3000 + dx, 64, z) wearing the first `pieces` plumber pieces. */
    Player player(double dx, int z, int pieces) {
        Player pl = host.player("r" + players.size(), 0);
        pl.setPos(3000 + dx, 64, z);
        CorrodiumBlockTest.wear(pl, pieces);
        players.add(pl);
        return pl;
    }

    @Test void radiationHurtsWithCorrodiumDamageEvery20TicksScaledByAmplifier() {
        Player weak = player(0, 120, 0), strong = player(10, 120, 0);
        weak.m_7292_(new MobEffectInstance(rad, 120, 0));
        strong.m_7292_(new MobEffectInstance(rad, 120, 2));
        // Damage is 2.5 × (amplifier + 1). Amplifier 0 loses 2.5 per hit and amplifier 2 loses
        // 7.5, so after two hits health is 15 and 5.
        for (int hit = 1; hit <= 2; hit++) {
            // The first hit lands on the first tick. The next 19 ticks add none, so the next
            // loop's single tick is the 21st, the next 20-tick mark.
            host.tick(1);
            assertEquals(20 - 2.5f * hit, weak.getHealth(), "hit " + hit);
            assertEquals(20 - 7.5f * hit, strong.getHealth(), "hit " + hit);
            assertEquals(new ResourceLocation("sec_of_uni", "corrodium"), weak.getLastDamageSource().typeId());
            assertEquals("corrodium", strong.getLastDamageSource().getMsgId());
            // The second effect's amplifier is one above the radiation's: 0 gives 1 and 2 gives 3.
            assertEquals(1, weak.getEffect(MobEffects.f_19604_).getAmplifier());
            assertEquals(3, strong.getEffect(MobEffects.f_19604_).getAmplifier());
            assertTrue(weak.getEffect(MobEffects.f_19604_).getDuration() >= 99, "second effect (re)given for 100 ticks");
            host.tick(19);
            assertEquals(20 - 2.5f * hit, weak.getHealth(), "no hit between the 20-tick marks");
        }
    }

    @Test void playerCarryingRadioactiveItemIrradiatesThoseAround() {
        Player carrier = player(0, 140, 0), neighbour = player(1, 140, 0), far = player(4, 140, 0);
        carrier.m_36356_(new ItemStack(SUItems.CORRODIUM_SHARD.get()));
        // Ticks until the neighbour is irradiated, capped at 200 so that a failure ends instead of
        // looping.
        for (int t = 0; t < 200 && neighbour.getEffect(rad) == null; t++) host.tick(1);
        assertNotNull(neighbour.getEffect(rad));
        assertNotNull(carrier.getEffect(rad), "the carrier is in its own box");
        // The player 4 blocks away stays clear while the one 1 block away is reached.
        assertNull(far.getEffect(rad));
        // A particle appears at the carrier's x, one block above its feet at y 65, on this row.
        assertTrue(level.particles.stream().anyMatch(p -> p.x() == carrier.m_20185_() && p.z() == 140 && p.y() == 65));
    }

    @Test void radiationFromInventorySkipsTheAffectedAndTheFullSet() {
        Player carrier = player(0, 160, 0), fresh = player(1, 160, 0), affected = player(-1, 160, 0);
        Player full = player(0.5, 160, 4), three = player(-0.5, 160, 3);
        // one of each tagged item
        for (var item : List.of(SUItems.CORRODIUM_SHARD, SUItems.CORRODIUM_BLOCK, SUItems.CORRODIUM_ORE, SUItems.DEEPSLATE_CORRODIUM_ORE))
            carrier.m_36356_(new ItemStack(item.get()));
        // This player already has radiation with 50 ticks left, to show it is not topped up to
        // 120.
        affected.m_7292_(new MobEffectInstance(rad, 50, 0));
        GetCorrodiumRadiation.execute(level, carrier.m_20185_(), 64, 160, carrier);
        assertEquals(120, fresh.getEffect(rad).getDuration());
        assertEquals(50, affected.getEffect(rad).getDuration(), "already affected: not renewed");
        // All four plumber pieces block the effect, while three pieces do not.
        assertNull(full.getEffect(rad));
        assertEquals(120, three.getEffect(rad).getDuration());
        carrier.setSpectator(true);
        // The effect is removed first, so the null check below shows that a spectator carrier gave
        // nothing.
        fresh.removeEffect(rad);
        GetCorrodiumRadiation.execute(level, carrier.m_20185_(), 64, 160, carrier);
        assertNull(fresh.getEffect(rad), "a spectator carrier gives nothing");
    }
}
