// Stand-in for Minecraft's RandomSource (host API, not its real code): a seeded java.util.Random behind the vanilla names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    long m_188505_();

    default int m_216339_(int min, int max) { return min + m_188503_(max - min + 1); }

    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    // create(seed)
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public double m_188500_() { return r.nextDouble(); }
            @Override public float m_188501_() { return r.nextFloat(); }
            @Override public int m_188503_(int bound) { return r.nextInt(bound); }
            @Override public long m_188505_() { return r.nextLong(); }
        };
    }
}
