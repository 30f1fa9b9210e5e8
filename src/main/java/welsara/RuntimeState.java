/*
 * Both methods return the same fixed string constant; getValues returns it typed as Object.
 */
package welsara;

final class RuntimeState {
    private static final String state = "";

    static String current() {
        return state;
    }

    static Object getValues() {
        return state;
    }
}
