/*
 * Produces a formatted label for one CommandSender2 by resolving its id through
 * LabelResolver.INSTANCE and passing the result to Messages.format, or returns null when Messages
 * has no token or the class is disabled.
 */
package welsara;

final class LabelHolder extends BaseSource implements Supplier {

    protected final CommandSender2 sender;
    protected static boolean disabled;

    @Override
    public final Object createValue()
    {
        if (Messages.getToken() == null | disabled) return null;
        return Messages.format(LabelResolver.INSTANCE.resolve(sender.getId()));
    }

    LabelHolder(CommandSender2 commandSender)
    {
        super(0);
        sender = commandSender;
    }
}
