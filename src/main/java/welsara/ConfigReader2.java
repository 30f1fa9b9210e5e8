package welsara;

public final class ConfigReader2 extends BaseTask
{
    public final CommandSender2 getRecipient() {
        final String key = getKey();
        final boolean halted = ConfigReader2.halted;
        if (key != null && !halted && !halted) {
            return this.recipient;
        }
        return null;
    }
    
    public final String[] getNames() {
        final String key = getKey();
        final boolean halted = ConfigReader2.halted;
        if (key != null && !halted && !halted) {
            return this.names;
        }
        return null;
    }
    
    private final CommandSender2 recipient;
    private final String[] names;
    
    public ConfigReader2(final CommandSender2 recipient, final String[] names, final Plugin2 plugin) {
        super(plugin);
        final String key = getKey();
        final int mode = ConfigReader2.mode;
        this.recipient = recipient;
        this.names = names;
        dispatch: {
            if (mode != 0) {
                int state;
                switch (mode) {
                    case 0:
                        state = 0;
                        break;
                    case 1:
                        state = 1;
                        break;
                    case 2:
                        state = 2;
                        break;
                    default:
                        break dispatch;
                }
                // never leaves once entered
                while (true) {
                    switch (state) {
                        case 0: {
                            if (key == null) {
                                state = 1;
                                continue;
                            }
                            state = 2;
                            continue;
                        }
                        case 1: {
                            if (key == null) {
                                state = 2;
                                continue;
                            }
                            state = 1;
                            continue;
                        }
                        default: {
                            state = 0;
                            continue;
                        }
                    }
                }
            }
        }
        if (BaseTask.getMarker() != null) {
            setKey("");
        }
    }
    
    @Override
    public void run() {
        final String key = getKey();
        final boolean halted = ConfigReader2.halted;
        if (key != null && !halted) {
            final int mode = ConfigReader2.mode;
            if (!halted && !halted) {
                this.getPlugin().submit(new ConfigReaderAction(this));
                if (!halted && !halted) {
                    dispatch: {
                        if (mode != 0) {
                            if (!halted && !halted) {
                                spin: {
                                    switch (mode) {
                                        case 0:
                                            break;
                                        case 1:
                                            if (!halted && !halted) {
                                                break;
                                            }
                                            return;
                                        case 2:
                                            break spin;
                                        default:
                                            break dispatch;
                                    }
                                    if (halted || halted) {
                                        return;
                                    }
                                }
                                while (!halted) {
                                    if (halted) {
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                    }
                    if (!halted) {
                        return;
                    }
                }
            }
        }
    }
    
    public static void setKey(final String key) {
        ConfigReader2.key = key;
    }
    
    public static String getKey() {
        return ConfigReader2.key;
    }
    
    static {
        if (getKey() == null) {
            setKey("");
        }
    }
    
    protected static int mode;
    protected static boolean halted;
    private static String key;
}
