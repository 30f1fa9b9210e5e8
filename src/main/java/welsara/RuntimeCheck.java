/*
 * Exposes a single fixed string constant through getToken.
 */
package welsara;

final class RuntimeCheck {
    private static final String token = "";

    static String getToken() {
        return token;
    }
}
