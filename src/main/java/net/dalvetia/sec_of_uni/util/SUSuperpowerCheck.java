/*
 * Answers whether a player holds any of the checked superpowers. It tests the two fixed sources
 * held by the given SUSuperpowerSourse first, then each superpower source found on the AlienRecord
 * list.
 */
package net.dalvetia.sec_of_uni.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;
import net.threetag.palladium.power.SuperpowerUtil;

public class SUSuperpowerCheck {
    private final SUSuperpowerSourse superpowerSourse;

    public SUSuperpowerCheck(SUSuperpowerSourse superpowerSourse) {
        this.superpowerSourse = superpowerSourse;
    }

    public boolean hasAnySuperpower(Player player) {
        if (SuperpowerUtil.hasSuperpower(player, superpowerSourse.OSMOSIAN_PATH)) {
            return true;
        } else if (SuperpowerUtil.hasSuperpower(player, superpowerSourse.PROTOTYPE_OMNITRIX_PATH)) {
            return true;
        } else {
            // Returns at the first match, so later records are not queried; if no fixed source
            // matches and the list is empty, the result is false.
            for (AlienRecord entry : AlienRecord.getAllAliens()) {
                ResourceLocation entrySource = entry.getSuperpowerSourse();

                // Records without a superpower source are skipped instead of being passed to
                // hasSuperpower.
                if (entrySource != null) {
                    if (SuperpowerUtil.hasSuperpower(player, entrySource)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
