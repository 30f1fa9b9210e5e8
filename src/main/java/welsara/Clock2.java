package welsara;

/** A range of ints from first to last by step (MathRanges.createSpan counts down). */
final class Clock2 {
    static final Factory factory = new Factory();
    private final int first;
    private final int last;
    private final int step;

    private Clock2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public static String token() {
        return "";
    }

    static final class Factory {
        Clock2 create(int first, int last, int step) {
            return new Clock2(first, last, step);
        }
    }
}
