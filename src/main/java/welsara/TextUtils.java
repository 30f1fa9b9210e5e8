/*
 * A shared singleton that replaces every literal occurrence of target in the text's string form.
 */
package welsara;

final class TextUtils {
    static final TextUtils INSTANCE = new TextUtils();

    private TextUtils() {
    }

    String replace(CharSequence text, String target, String replacement) {
        return text.toString().replace(target, replacement);
    }
}
