/*
 * The tokens() method returns one shared String array of length zero, so callers always get an
 * array with no elements.
 */
package welsara;

final class Verifier {
    private static final String[] tokens = new String[0];

    static String[] tokens() {
        return tokens;
    }
}
