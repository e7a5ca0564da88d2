// Stand-in for Minecraft 1.20.1: a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** create() */
    static RandomSource m_216327_() { return new Impl(new Random()); }

    /** nextInt(bound) */
    int m_188503_(int bound);
    /** nextFloat */
    float m_188501_();
    /** nextDouble */
    double m_188500_();

    /**
     * This wraps java.util.Random, whereas the game's create() gives a LegacyRandomSource.
     */
    final class Impl implements RandomSource {
        private final Random r;
        Impl(Random r) { this.r = r; }
        public int m_188503_(int bound) { return r.nextInt(bound); }
        public float m_188501_() { return r.nextFloat(); }
        public double m_188500_() { return r.nextDouble(); }
    }
}
