/*
 * Computes a value at most once, storing it in an AtomicReference that starts at the Unset marker.
 * getValue runs the initializer on first use. isInitialized reports whether any value has been
 * stored.
 */
package welsara;

import java.util.concurrent.atomic.AtomicReference;

final class SimpleAction implements LazySupplier {
    /**
     * Volatile, so other threads see the cleared reference.
     */
    private volatile Supplier initializer;
    private final AtomicReference<Object> value = new AtomicReference<>(Unset.INSTANCE);

    SimpleAction(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Supplier current = initializer;
        if (value.get() == Unset.INSTANCE && current != null) {
            // Racing callers may each run the initializer, but compareAndSet keeps only the first
            // result. The winner then drops the initializer so it can be garbage collected.
            if (value.compareAndSet(Unset.INSTANCE, current.invoke())) {
                initializer = null;
            }
        }
        // If the initializer throws, the value stays Unset and the initializer is kept, so a later
        // call tries again.
        return value.get();
    }

    @Override
    public boolean isInitialized() {
        // A stored null also counts as initialized.
        return value.get() != Unset.INSTANCE;
    }
}
