package welsara;

import java.util.ArrayList;
import java.util.List;

/**
 * BatchTask's sub-action on the database thread: generates the test records that its arguments ask for (BanBatchTask,
 * which holds the task): after the sub-action's name, the number of records and the chances in percent of a
 * permanent one, of one on an address, of a shared address among those, and of one that has ended (missing: 0).
 */
final class ListAction implements Action {
    private final List<String> args;
    private final BatchTask task;

    ListAction(List<String> args, BatchTask task) {
        this.args = args;
        this.task = task;
    }

    @Override
    public Object apply(Object session) {
        String[] values = args.toArray(new String[0]);
        return new BanBatchTask(task, ArgumentParser.getInt(values, 1, 0), new ArrayList(), new SeededRandom(0L, 1, null),
                ArgumentParser.getInt(values, 2, 0), ArgumentParser.getInt(values, 3, 0), ArgumentParser.getInt(values, 4, 0),
                ArgumentParser.getInt(values, 5, 0), new ArrayList()).apply(session);
    }
}
