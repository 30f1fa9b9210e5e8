/*
 * Wraps a boolean fixed at construction and reports its negation as the allowed answer, which
 * becomes true whenever Config reports a bypass or the class is disabled.
 */
package welsara;

public final class FlagHolder extends BaseSource implements Supplier {

    public final boolean isAllowed()
    {
        if (Config.isBypassed() | disabled) return true;
        return !inverted;
    }

    @Override
    public Object createValue()
    {
        if (!Config.isLoaded() | disabled) return null;
        return Boolean.valueOf(isAllowed());
    }

    protected final boolean inverted;
    protected static int counters;
    protected static boolean disabled;

    public FlagHolder(boolean flag)
    {
        super(0);
        inverted = flag;
    }
}
