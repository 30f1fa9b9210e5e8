package welsara;

final class ValueOrder {
    private ValueOrder() {
    }

    // A missing value sorts before any value.
    static int compareNullable(Long first, Long second) {
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? -1 : 1;
        }
        return first.compareTo(second);
    }
}
