/*
 * Defers reading a configuration entry: it keeps a source and a key and calls source.load(key) on
 * every get, so each call sees the source's current value rather than a cached one. It returns
 * null while Messages.current() is null or the class is disabled.
 */
package welsara;

final class LazyValue extends BaseSource implements Supplier
{
    @Override
    public final Object get() {
        if (Messages.current() == null || LazyValue.disabled || LazyValue.disabled) {
            return null;
        }
        return this.source.load(this.key);
    }
    
    LazyValue(final Config2 source, final String key) {
        super(0);
        Messages.current();
        final int step = LazyValue.state;
        this.source = source;
        this.key = key;
        // A state of 1 or 2 never gets past this point.
        if (step == 1 || step == 2) {
            while (true) {
            }
        }
    }
    
    protected final Config2 source;
    
    protected final String key;

    protected static int state;

    protected static boolean disabled;
}
