/*
 * Wraps one compiled regular expression for reuse; replace swaps every match and replaceFirst only
 * the first, and in both the replacement treats $ and backslash as group references and escapes,
 * as Matcher does.
 */
package welsara;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PatternHolder {
    private final Pattern pattern;

    PatternHolder(String regex) {
        this(Pattern.compile(regex));
    }

    PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }

    Pattern getPattern() {
        return pattern;
    }

    String replace(CharSequence input, String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
    }

    String replaceFirst(CharSequence input, String replacement) {
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceFirst(replacement);
    }
}
