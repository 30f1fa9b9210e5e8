/*
 * Named command guarded by a permission that can run without arguments, with a sender and
 * arguments, or with a label too.
 */
package welsara;

interface Command extends LookupService {
    String getName();

    String getPermission();

    void run();

    void execute(CommandSender2 sender, String[] args);

    void execute(CommandSender2 sender, String[] args, String label);
}
