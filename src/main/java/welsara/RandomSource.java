/*
 * Source of random ints and longs; SeededRandom implements it over java.util.Random.
 */
package welsara;

public interface RandomSource {
    int nextInt(int bound);

    long nextLong();
}
