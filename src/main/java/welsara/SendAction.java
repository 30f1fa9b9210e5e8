package welsara;

final class SendAction
extends BaseSource
implements Action {
    protected final CommandSender2 source;
    protected static boolean disabled;

    SendAction(CommandSender2 source) {
        super(1);
        this.source = source;
    }

    @Override
    public Object handle(Object counter) {
        boolean enabled = Config.isEnabled();
        boolean disabled = SendAction.disabled;
        if (enabled || disabled) {
            return null;
        }
        this.send((Counter) counter);
        return Singleton.INSTANCE;
    }

    public final void send(Counter counter) {
        boolean active = Config.isActive();
        boolean disabled = SendAction.disabled;
        if (!active || disabled) {
            return;
        }
        counter.send(this.source.getName(), this.source.getUuid(), this.source.getAddress(), false);
    }
}
