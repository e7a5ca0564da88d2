/*
 * Checks that hasAnySuperpower is false for a player with no powers, true after one of the four
 * listed powers is added, and false when only mutant_of_uni:other is added.
 */
package net.dalvetia.sec_of_uni.util;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;

/** SUSuperpowerCheck.hasAnySuperpower. */
class SUSuperpowerCheckTest {
    @Test
    void osmosianPrototypeOmnitrixOrAnAlienSourceCountsAndNothingElse() {
        GameHost host = GameHost.start(true);
        SUSuperpowerCheck check = new SUSuperpowerCheck(new SUSuperpowerSourse());
        for (String power : List.of("mutant_of_uni:osmosian", "sec_of_uni:prototype_omnitrix", "alien_of_uni:pyronite",
                "alien_of_uni:celestialsapien", "mutant_of_uni:other")) {
            // A new player for each power, so every check starts with no powers.
            ServerPlayer player = new ServerPlayer(host.level(), "j23", 0);
            assertFalse(check.hasAnySuperpower(player));
            SuperpowerUtil.addSuperpower(player, new ResourceLocation(power));
            assertEquals(!power.endsWith("other"), check.hasAnySuperpower(player), power);
        }
    }
}
