package welsara;

import java.util.List;
import java.util.stream.Collectors;

/** Ends the ping test: takes its listener off the bus and tells the sender who answered (the database, then each server). */
final class CollectorCleanupTask implements Runnable {
    private final ConnectionTestTask task;
    private final CommandGroup bus;
    private final CollectingListener listener;
    private final List<?> answered;

    CollectorCleanupTask(ConnectionTestTask task, CommandGroup bus, CollectingListener listener, List<?> answered) {
        this.task = task;
        this.bus = bus;
        this.listener = listener;
        this.answered = answered;
    }

    @Override
    public void run() {
        bus.check(listener);
        MessageSender.send(task.sender, Constants.PRIMARY + answered.stream().map(String::valueOf).collect(Collectors.joining(", ")));
    }
}
