package welsara;

import java.util.List;

/** BatchTask's sub-action on the database thread: each argument after the first (a uuid) is stored as a name of that account. */
final class ListAction implements Action {
    private static final Messages STORED = new Messages("names-stored");
    private static final Messages USAGE = new Messages("usage");
    private final List<String> args;
    private final BatchTask task;

    ListAction(List<String> args, BatchTask task) {
        this.args = args;
        this.task = task;
    }

    @Override
    public Object apply(Object session) {
        if (!IdentifierUtils.isUuid(args.get(0))) {
            BaseTask.send(task.getSender(), USAGE);
            return null;
        }
        String uuid = IdentifierUtils.normalizeUuid(args.get(0));
        for (String name : args.subList(1, args.size())) {
            ((Storage) session).record(uuid, name, null, false);
        }
        BaseTask.send(task.getSender(), Replacer.replace(STORED.format("{count}", args.size() - 1), "{uuid}", uuid));
        return null;
    }
}
