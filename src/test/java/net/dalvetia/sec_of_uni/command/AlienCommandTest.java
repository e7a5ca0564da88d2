/*
 * Runs /alien list through the host for an operator, for the console and for a level 3 player. The
 * operator gets return value 1, a header and one line per alien with an id above 0. The console
 * gets 0, and below level 4 the command throws and sends nothing.
 */
package net.dalvetia.sec_of_uni.command;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AlienCommandTest {
    static GameHost host;

    @BeforeAll static void load() { host = GameHost.start(true); }

    @Test void operatorGetsHeaderAndOneLinePerAlien() {
        ServerPlayer op = host.player("alien_op", 4);
        op.setPos(4000, 64, 4);
        assertEquals(1, host.runCommand(op, "/alien list"));
        List<String> lines = op.messages().stream().map(c -> c.getString()).toList();
        assertEquals("=== Alien List ===", lines.get(0));
        // The header plus one line per alien whose id is above 0; id 0 never gets a line.
        assertEquals(1 + AlienRecord.getAllAliens().stream().filter(a -> a.getAlienId() > 0).count(), lines.size());
        assertTrue(lines.contains("Race: alien.alien_of_uni.pyronite ID: 1 alien_of_uni:pyronite"));
        assertTrue(lines.contains("Race: alien.alien_of_uni.celestialsapien ID: 30 alien_of_uni:celestialsapien"));
        assertTrue(lines.stream().noneMatch(l -> l.contains("ID: 0 ")));
    }

    @Test void consoleGetsZero() {
        assertEquals(0, host.runCommand(null, "alien list"));
    }

    @Test void belowLevelFourIsRefused() {
        ServerPlayer p = host.player("alien_lvl3", 3);
        p.setPos(4000, 64, 4);
        // A missing permission surfaces as an IllegalArgumentException from runCommand, not as a 0
        // result.
        assertThrows(IllegalArgumentException.class, () -> host.runCommand(p, "/alien list"));
        assertTrue(p.messages().isEmpty());
    }
}
