/*
 * Single shared instance whose createValue gives a new AtomicLong starting at 0 on every call.
 */
package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class CounterHolder extends BaseSource implements Supplier {
    protected static final CounterHolder INSTANCE = new CounterHolder();

    CounterHolder() {
        super(0);
    }

    @Override
    public Object createValue() {
        return new AtomicLong();
    }
}
