// Stand-in for Minecraft 1.20.1: a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** create() */
    static RandomSource m_216327_() { return new Impl(new Random()); }
    static RandomSource create() { return m_216327_(); }
    static RandomSource create(long seed) { return new Impl(new Random(seed)); }

    /** nextInt(bound) */
    int m_188503_(int bound);
    /** nextFloat */
    float m_188501_();
    /** nextDouble */
    double m_188500_();
    /** nextBoolean */
    boolean m_188499_();
    /** nextInt() */
    int m_188502_();
    /** nextGaussian */
    double m_188583_();

    default int nextInt(int bound) { return m_188503_(bound); }
    default int nextInt() { return m_188502_(); }
    default float nextFloat() { return m_188501_(); }
    default double nextDouble() { return m_188500_(); }
    default boolean nextBoolean() { return m_188499_(); }
    default double nextGaussian() { return m_188583_(); }

    final class Impl implements RandomSource {
        private final Random r;
        Impl(Random r) { this.r = r; }
        public int m_188503_(int bound) { return r.nextInt(bound); }
        public float m_188501_() { return r.nextFloat(); }
        public double m_188500_() { return r.nextDouble(); }
        public boolean m_188499_() { return r.nextBoolean(); }
        public int m_188502_() { return r.nextInt(); }
        public double m_188583_() { return r.nextGaussian(); }
    }
}
