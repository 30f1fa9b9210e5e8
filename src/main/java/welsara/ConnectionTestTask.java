/*
 * Runs a connection test when the database is open. It tells the sender which configured target is
 * being tested, then registers a CollectingListener under a short token and sends a PING carrying
 * that token. It schedules CollectorCleanupTask with a delay of 300. The listener and the cleanup
 * task share the answered list, which starts with the database's own identifier. The counter from
 * open() is closed whether the block succeeds or throws.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

final class ConnectionTestTask implements Runnable
{
    protected final Config owner;
    protected final ConfigProvider database;
    protected final CommandSender2 sender;
    protected final Config2 settings;
    protected final Plugin2 plugin;
    private static String[] decodedStrings;
    protected static boolean guard;
    
    @Override
    public void run() {
        if (Config.isHalted() || ConnectionTestTask.guard) {
            return;
        }
        if (!this.database.isOpen()) {
            return;
        }
        // The counter sends the ping; it is closed after the try on success and in the catch on
        // failure, so each path closes it once.
        final Counter counter = this.database.open();
        try {
            MessageSender.send(this.sender, Constants.PRIMARY + ConnectionTestTask.decodedStrings[0] + Constants.SECONDARY + this.settings.getConfig().describe() + Constants.PRIMARY + ConnectionTestTask.decodedStrings[1]);
            MessageSender.send(this.sender, Constants.PRIMARY + ConnectionTestTask.decodedStrings[2]);
            final CommandGroup commandGroup = this.plugin.getService(CommandGroup.class);
            // The token is the last three decimal digits of System.nanoTime(), so it runs from 0
            // to 999; a reading of 123456789 gives "789".
            final String token = String.valueOf(System.nanoTime() % 1000L);
            final CopyOnWriteArrayList<String> answered;
            (answered = new CopyOnWriteArrayList<String>()).add(this.database.getIdentifier());
            final CollectingListener collectingListener = new CollectingListener(this, token, answered);
            commandGroup.register(collectingListener);
            counter.send(CommandType.PING, token);
            // The listener is registered before the ping goes out, so it is already in place when
            // replies arrive; the cleanup task receives the same group, listener and list.
            this.plugin.schedule(new CollectorCleanupTask(this, commandGroup, collectingListener, answered), 300L);
        }
        catch (final Throwable ex) {
            // close the connection before passing the failure on
            if (counter != null) {
                counter.close();
            }
            throw ex;
        }
        if (counter != null) {
            counter.close();
        }
    }
    
    private static final void initDecodedStrings() {
        final boolean guard = ConnectionTestTask.guard;
        if (guard) {
            return;
        }
        ConnectionTestTask.decodedStrings = new String[] { StringDecoder.decode("", 275112987), StringDecoder.decode("", -763512733), StringDecoder.decode("", 799509480) };
    }
    
    ConnectionTestTask(final Config owner, final ConfigProvider database, final CommandSender2 sender, final Config2 settings, final Plugin2 plugin) {
        this.owner = owner;
        this.database = database;
        this.sender = sender;
        this.settings = settings;
        this.plugin = plugin;
    }
    
    static {
        initDecodedStrings();
    }
}
