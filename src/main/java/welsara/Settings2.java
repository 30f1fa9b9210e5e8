/*
 * Immutable triple of id, value and extra strings, plus a static string constant.
 */
package welsara;

final class Settings2 {
    private static final String token = "";
    private final String id;
    private final String value;
    private final String extra;

    Settings2(String id, String value, String extra) {
        this.id = id;
        this.value = value;
        this.extra = extra;
    }

    /**
     * token and flag both return the same constant.
     */
    static String token() {
        return token;
    }

    static String flag() {
        return token;
    }

    String id() {
        return id;
    }

    String value() {
        return value;
    }

    String extra() {
        return extra;
    }
}
