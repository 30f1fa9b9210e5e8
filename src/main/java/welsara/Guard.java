package welsara;

final class Guard {
    private static final Object codes = new Object();

    static Object codes() {
        return codes;
    }
}
