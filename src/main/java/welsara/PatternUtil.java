/*
 * Replaces every match of a held pattern in a character sequence, returning null when StringHelper
 * has no strings or disabled is set.
 */
package welsara;

final class PatternUtil
{
    protected static boolean disabled;
    private static boolean enabled;
    
    public static final String replaceMatches(final PatternHolder patternHolder, final CharSequence input, final String replacement) {
        final String[] strings = StringHelper.getStrings();
        if (strings == null) {
            return null;
        }
        if (PatternUtil.disabled) {
            return null;
        }
        // Matcher.replaceAll treats $ and backslash in the replacement as group references and
        // escapes.
        return patternHolder.getPattern().matcher(input).replaceAll(replacement);
    }
    
    public static void setEnabled(final boolean enabled) {
        PatternUtil.enabled = enabled;
    }
    
    public static boolean isEnabled() {
        return PatternUtil.enabled;
    }
    
    /**
     * This depends only on enabled and is unrelated to the disabled field that replaceMatches
     * checks.
     */
    public static boolean isDisabled() {
        return !isEnabled();
    }
    
    static {
        if (isDisabled()) {
            setEnabled(true);
        }
    }
}
