/*
 * RandomSource backed by java.util.Random. The constructor chooses once between a seeded and an
 * unseeded generator.
 */
package welsara;

import java.util.Random;

public final class SeededRandom implements RandomSource {
    private final Random random;

    public SeededRandom(long seed, int mask, Object marker) {
        // Bit 0 of mask picks the mode. Mask 3 gives an unseeded generator; mask 2 gives a seeded
        // one whose sequence repeats for the same seed.
        this.random = (mask & 1) != 0 ? new Random() : new Random(seed);
    }

    @Override
    public int nextInt(int bound) {
        // Throws IllegalArgumentException when bound is zero or negative.
        return random.nextInt(bound);
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }
}
