/*
 * Gives each thread its own timestamped soft reference to the factory's player list, created
 * lazily the first time that thread reads the value.
 */
package welsara;

import java.lang.ref.SoftReference;

final class ThreadCache extends ThreadLocal
{
    protected TimedReference createEntry() {
        if (RuntimeGuard.getState() != null || ThreadCache.disabled || ThreadCache.disabled) {
            return null;
        }
        // The list is fetched with the arguments false and 100L and paired with the current time
        // in milliseconds, so a holder can judge its age. Because the reference is soft, the
        // garbage collector may clear it under memory pressure.
        return new TimedReference(new SoftReference<>(this.factory.getPlayers(false, 100L)), System.currentTimeMillis());
    }
    
    @Override
    protected Object initialValue() {
        // ThreadLocal calls this once per thread on that thread's first get. While
        // RuntimeGuard.getState() is non-null, the null returned here becomes that thread's stored
        // value.
        if (RuntimeGuard.getState() != null || ThreadCache.disabled || ThreadCache.disabled) {
            return null;
        }
        return this.createEntry();
    }
    
    ThreadCache(final EntryFactory factory) {
        RuntimeGuard.getState();
        final int step = ThreadCache.state;
        // A state of 1 or 2 never gets past this point.
        if (step == 1 || step == 2) {
            while (true) {
            }
        }
        this.factory = factory;
    }
    
    protected final EntryFactory factory;

    protected static int state;

    protected static boolean disabled;
}
