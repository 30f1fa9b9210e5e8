package welsara;

import java.util.List;
import java.util.regex.Pattern;

/** Name patterns given on the command line: '*' stands for any run of characters, '?' for one character. */
final class SetUtils {
    private SetUtils() {
    }

    /** The pattern of the arguments: the first one that is not a flag (leading '-'). */
    static Selection select(CommandSender2 sender, List<String> args, boolean skipFlags, Object locale) {
        for (String arg : args) {
            if (!skipFlags || !arg.startsWith("-")) {
                return new Selection(arg);
            }
        }
        return new Selection(null);
    }

    /** Whether the name matches the pattern (no pattern or "*": every name), ignoring case. */
    static boolean matches(String name, String pattern) {
        if (pattern == null || pattern.isEmpty() || pattern.equals("*")) {
            return true;
        }
        if (name == null) {
            return false;
        }
        StringBuilder regex = new StringBuilder();
        for (String part : pattern.split("((?<=[*?])|(?=[*?]))")) {
            regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(name).matches();
    }

    static final class Selection {
        private final String pattern;

        Selection(String pattern) {
            this.pattern = pattern;
        }

        /** The selected pattern, or the fallback when the arguments give none. */
        String resolve(CommandSender2 sender, String fallback, Object locale) {
            return pattern == null ? fallback : pattern;
        }
    }
}
