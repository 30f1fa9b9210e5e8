/*
 * Holds the default TextReplacer, bound as a method reference to Replacer.replace.
 */
package welsara;

final class Replacers {
    static final TextReplacer DEFAULT = Replacer::replace;

    private Replacers() {
    }
}
