/*
 * Holds a single static context name. ListSorter's sort methods return without sorting whenever
 * this name is non-null.
 */
package welsara;

final class ContextHolder extends BaseContext
{
    private static String contextName;
    
    static {
        if (getContextName() != null) {
            setContextName("");
        }
    }
    
    public static final void setContextName(final String contextName) {
        ContextHolder.contextName = contextName;
    }
    
    public static final String getContextName() {
        return ContextHolder.contextName;
    }
}
