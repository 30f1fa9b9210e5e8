/*
 * Joins an array of values with a separator through one shared JoinHelper, returning null instead
 * when StringHelper.getStrings() is null or guard is set. It also holds a prefix string, which the
 * static block defaults to empty if nothing set it first.
 */
package welsara;

final class MessageFormatter
{
    protected static final JoinHelper formatter;
    protected static boolean guard;
    private static String prefixText;
        
    public static final String format(final Object[] values, final String separator) {
        if (StringHelper.getStrings() == null || MessageFormatter.guard) {
            return null;
        }
        if (MessageFormatter.guard) {
            return null;
        }
        return MessageFormatter.formatter.join(values, separator);
    }
    
    public static void setPrefix(final String prefixText) {
        MessageFormatter.prefixText = prefixText;
    }
    
    public static String getPrefix() {
        return MessageFormatter.prefixText;
    }
    
    static {
        if (getPrefix() == null) {
            setPrefix("");
        }
        formatter = new JoinHelper(null);
    }
}
