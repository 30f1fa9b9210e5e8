package welsara;

final class SendMessageTask extends LambdaBase implements UnaryFunction {

    protected final Object target;
    protected final Punishment replacement;
    protected static int mode;
    protected static boolean disabled;

    SendMessageTask(Object target, Punishment replacement) {
        super(1);
        String state = RuntimeState.current();
        int m = SendMessageTask.mode;

        label1: {
            if (m != 0) {
                int step;

                switch (m) {
                    case 1:
                        step = 1;
                        break;
                    case 2:
                        step = 2;
                        break;
                    default:
                        break label1;
                }

                // these modes never leave this loop
                while (true) {
                    switch (step) {
                        case 0:
                            step = state == null ? 1 : 0;
                            continue;
                        case 1:
                            step = state == null ? 2 : 0;
                            continue;
                        default:
                            step = 1;
                    }
                }
            }
        }

        this.target = target;
        this.replacement = replacement;
    }

    @Override
    public Object apply(Object object) {
        String state = RuntimeState.current();
        boolean flag = SendMessageTask.disabled;

        if (state != null && !flag) {
            this.run((Storage) object);
            if (!flag) {
                return UnitValue.INSTANCE;
            }
        }

        return null;
    }

    public final void run(Storage connection) {
        String state = RuntimeState.current();
        boolean flag = SendMessageTask.disabled;

        if (state != null && !flag) {
            Messaging.INSTANCE.send(this.target, Replacer.processPunishment((CharSequence) Messages.NOTIFICATION, this.replacement));
        }
    }
}
