/*
 * Supplies fresh AtomicLong counters through the Supplier interface. Both methods return null
 * instead while AbstractSyncTask.getDecodedStrings() is non-null or the static disabled flag is
 * set. The static initializer creates the shared INSTANCE only if disabled is false when the class
 * loads.
 */
package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongHolder extends BaseSource implements Supplier {

    protected static final AtomicLongHolder INSTANCE;
    protected static boolean disabled;

    public final AtomicLong createAtomicLong()
    {
        if (AbstractSyncTask.getDecodedStrings() != null | disabled) return null;
        return new AtomicLong();
    }

    @Override
    public Object createValue()
    {
        if (AbstractSyncTask.getDecodedStrings() != null | disabled) return null;
        return createAtomicLong();
    }

    AtomicLongHolder() {
        super(0);
    }

    static 
    {
        if (!disabled)
            INSTANCE = new AtomicLongHolder();
        else
            INSTANCE = null;
    }
}
