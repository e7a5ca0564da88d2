/*
 * Keeps a global list of alien entries. Each constructor call appends the new record to the static
 * ALIENS list, so every created record is registered, and the static lookups read that list.
 * Records are never removed from it.
 */
package net.dalvetia.sec_of_uni.alien_data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class AlienRecord {
    private String mod_id;
    private int alien_number_id;
    private ResourceLocation superpowerSourse;
    private String translate_key;
    private String race_id;
    private static final List<AlienRecord> ALIENS = new ArrayList<>();

    public AlienRecord(String mod_id, int alien_number_id, ResourceLocation superpowerSourse, String translate_key, String race_id) {
        this.mod_id = mod_id;
        this.alien_number_id = alien_number_id;
        this.superpowerSourse = superpowerSourse;
        this.translate_key = translate_key;
        this.race_id = race_id;
        ALIENS.add(this);
    }

    public String getModId() {
        return mod_id;
    }

    public int getAlienId() {
        return alien_number_id;
    }

    public ResourceLocation getSuperpowerSourse() {
        return superpowerSourse;
    }

    public String getTranslateKey() {
        return translate_key;
    }

    public String getRace() {
        return race_id;
    }

    public static List<AlienRecord> getAllAliens() {
        // Returns a copy, so callers can change or iterate it without altering the shared list.
        return new ArrayList<>(ALIENS);
    }

    /**
     * Linear scan that returns the first record with that id, or null when none matches; hasAlien
     * builds on this.
     */
    public static AlienRecord getAlienById(int id) {
        for (AlienRecord alien : ALIENS) {
            if (alien.getAlienId() == id) {
                return alien;
            }
        }
        return null;
    }

    public static int getAlienCount() {
        return ALIENS.size();
    }

    public static boolean hasAlien(int id) {
        return getAlienById(id) != null;
    }
}
