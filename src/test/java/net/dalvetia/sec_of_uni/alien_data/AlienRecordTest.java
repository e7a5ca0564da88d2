/*
 * Checks, after the host has loaded the mod, that the alien list holds three records in id order
 * and that getAllAliens hands out a list the caller can clear freely. It also checks how lookups
 * behave for a present id, an unused id and a negative id.
 */
package net.dalvetia.sec_of_uni.alien_data;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The alien records the mod builds as it loads. */
class AlienRecordTest {
    @BeforeAll
    static void load() { GameHost.start(true); }

    @Test
    void recordsAreCopiedOutCountedAndFoundById() {
        List<AlienRecord> all = AlienRecord.getAllAliens();
        assertEquals(List.of(Aliens.NULL, Aliens.PYRONITE, Aliens.CELESTIALSAPIEN), all);
        // Clearing the returned list must leave later calls unaffected; they still see three
        // records.
        all.clear();
        assertEquals(3, AlienRecord.getAllAliens().size());
        assertEquals(3, AlienRecord.getAlienCount());
        assertSame(Aliens.NULL, AlienRecord.getAlienById(0));
        assertSame(Aliens.CELESTIALSAPIEN, AlienRecord.getAlienById(30));
        // Id 2 lies between the used ids 1 and 30 and has no record, so lookup gives null.
        assertNull(AlienRecord.getAlienById(2));
        assertTrue(AlienRecord.hasAlien(1));
        assertFalse(AlienRecord.hasAlien(-1));
    }
}
