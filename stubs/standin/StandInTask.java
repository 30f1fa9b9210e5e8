// Stand-in for a task of the stand-in Bukkit scheduler: a handle on a scheduled future.
package standin;

import java.util.concurrent.ScheduledFuture;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

final class StandInTask implements BukkitTask {
    private final int id;
    private final Plugin owner;
    private final boolean sync;
    private final Runnable onCancel;
    private volatile ScheduledFuture<?> future;
    private volatile boolean cancelled;

    StandInTask(int id, Plugin owner, boolean sync, Runnable onCancel) {
        this.id = id;
        this.owner = owner;
        this.sync = sync;
        this.onCancel = onCancel;
    }

    /**
     * A task cancelled before its future is attached has that future cancelled as soon as it
     * arrives.
     */
    void start(ScheduledFuture<?> future) {
        this.future = future;
        if (cancelled) {
            future.cancel(false);
        }
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return owner;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
        ScheduledFuture<?> scheduled = future;
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        onCancel.run();
    }
}
