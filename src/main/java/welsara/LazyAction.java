/*
 * Computes its value once, on the first getValue, with double-checked locking: reads of the
 * volatile field skip the lock once it is set. Unset.INSTANCE means no value yet, so a null result
 * still counts as set. The mask and marker arguments are ignored.
 */
package welsara;

final class LazyAction implements LazySupplier {
    private Supplier initializer;
    private volatile Object value = Unset.INSTANCE;
    private final Object lock;

    LazyAction(Supplier initializer, Object lock, int mask, Object marker) {
        this.initializer = initializer;
        // Without a lock supplied, the instance itself serves as the monitor.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != Unset.INSTANCE) {
            return current;
        }
        synchronized (lock) {
            if (value == Unset.INSTANCE) {
                // If the initializer throws, value stays unset and the initializer is kept, so the
                // next call tries again; clearing it afterwards releases what it captured.
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != Unset.INSTANCE;
    }
}
