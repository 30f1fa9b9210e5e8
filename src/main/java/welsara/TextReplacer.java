package welsara;

/** Puts a value in place of every occurrence of a placeholder in a text. */
interface TextReplacer {
    String replace(CharSequence text, CharSequence placeholder, Object value);
}
