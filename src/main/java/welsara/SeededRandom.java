package welsara;

import java.util.Random;

public final class SeededRandom {
    private final Random random;

    public SeededRandom(long seed, int mask, Object marker) {
        this.random = (mask & 1) != 0 ? new Random() : new Random(seed);
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
