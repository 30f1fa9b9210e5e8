package welsara;

/** ConfigReader2's sub-action on the database thread: tells the sender the account last seen under each name, uuid or address. */
final class ConfigReaderAction implements Action {
    private static final Messages ACCOUNT = new Messages("account");
    private static final Messages UNKNOWN = new Messages("player-not-found");
    private final ConfigReader2 task;

    ConfigReaderAction(ConfigReader2 task) {
        this.task = task;
    }

    @Override
    public Object apply(Object session) {
        for (String key : task.getNames()) {
            Permission account = ((Storage) session).find(key);
            BaseTask.send(task.getRecipient(), account == null ? UNKNOWN.format("{name}", key)
                    : Replacer.replace(ACCOUNT.format("{name}", account.getName()), "{uuid}", account.getUniqueId()));
        }
        return null;
    }
}
