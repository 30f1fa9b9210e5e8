/*
 * Wraps a TimeoutAction so it can be scheduled once on a ScheduledExecutorService after a delay in
 * milliseconds and cancelled later. The schedule method stores the returned future, which cancel
 * uses. Calling cancel before schedule does nothing.
 */
package welsara;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class TimeoutHandle implements Runnable {
    static final TimeoutHandle NONE = new NoopTask();
    private final TimeoutAction action;
    private ScheduledFuture<?> future;

    TimeoutHandle() {
        this(null);
    }

    TimeoutHandle(TimeoutAction action) {
        this.action = action;
    }

    void schedule(ScheduledExecutorService executor, long delayInMillis) {
        future = executor.schedule(this, delayInMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        action.run();
    }

    public void cancel() {
        if (future != null) {
            // Passing false lets a run that is already under way finish instead of interrupting
            // it.
            future.cancel(false);
        }
    }
}
