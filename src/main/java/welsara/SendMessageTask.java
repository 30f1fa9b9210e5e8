/*
 * A one-argument function that sends Messages.NOTIFICATION to the stored target, with the stored
 * punishment filled in by Replacer. apply casts its argument to Storage, calls run and returns
 * UnitValue.INSTANCE. apply returns null and run sends nothing when RuntimeState.current() is null
 * or disabled is set. Only mode 0 or a mode other than 1 and 2 lets the constructor store its
 * fields.
 */
package welsara;

final class SendMessageTask extends LambdaBase implements UnaryFunction {

    protected final Object target;
    protected final Punishment replacement;
    protected static int mode;
    protected static boolean disabled;

    SendMessageTask(Object target, Punishment replacement) {
        super(1);
        String state = RuntimeState.current();
        int mode = SendMessageTask.mode;

        label1: {
            if (mode != 0) {
                int step;

                switch (mode) {
                    case 1:
                        step = 1;
                        break;
                    case 2:
                        step = 2;
                        break;
                    default:
                        // Mode 0 and any mode other than 1 and 2 go straight to storing the
                        // fields.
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
    public Object apply(Object session) {
        String state = RuntimeState.current();
        boolean disabled = SendMessageTask.disabled;

        if (state != null && !disabled) {
            this.run((Storage) session);
            // This repeats the entry check on the local copy, so UnitValue is returned whenever
            // run returns normally.
            if (!disabled) {
                return UnitValue.INSTANCE;
            }
        }

        return null;
    }

    public final void run(Storage session) {
        String state = RuntimeState.current();
        boolean disabled = SendMessageTask.disabled;

        if (state != null && !disabled) {
            // The session argument is not read; the target and replacement fixed at construction
            // decide what is sent.
            Messaging.INSTANCE.send(this.target, Replacer.processPunishment(Messages.NOTIFICATION, this.replacement));
        }
    }
}
