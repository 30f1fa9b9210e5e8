package welsara;

import java.util.List;

public final class BatchTask
extends BaseTask {
    private final CommandSender2 sender;
    private final String[] args;
    private static String[] messages;
    protected static int phase;
    protected static boolean disabled;

    static {
        BatchTask.initMessages();
    }

    @Override
    public void run() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded != null && !off) {
            int current = phase;
            if (!off && !off) {
                Diagnostics.record(this, this.sender, new String[]{messages[0], messages[1]});
                if (!off && !off) {
                    if (this.args.length <= 1) {
                        if (!off && !off) {
                            check: {
                                if (current != 0) {
                                    if (!off && !off) {
                                        idle: {
                                            int step;
                                            loop: {
                                                skip: {
                                                    switch (current) {
                                                        case 0:
                                                            break idle;
                                                        case 1:
                                                            step = 0;
                                                            break loop;
                                                        case 2:
                                                            if (!off) {
                                                                int noise = 4;
                                                                if (!off) {
                                                                    break skip;
                                                                }
                                                            }
                                                            return;
                                                        case 3:
                                                            if (!off) {
                                                                int noise = 4;
                                                                if (!off) {
                                                                    break;
                                                                }
                                                            }
                                                            return;
                                                        case 4:
                                                            break skip;
                                                        case 5:
                                                            step = 1;
                                                            break loop;
                                                        case 6:
                                                            step = 2;
                                                            break loop;
                                                        case 7:
                                                            break;
                                                        case 8:
                                                            step = 3;
                                                            break loop;
                                                        case 9:
                                                            step = 4;
                                                            break loop;
                                                        default:
                                                            break check;
                                                    }
                                                    if (!off) {
                                                        int noise = 4;
                                                        if (!off) {
                                                            break idle;
                                                        }
                                                    }
                                                    return;
                                                }
                                                if (off) {
                                                    return;
                                                }
                                                int noise = 8;
                                                if (off) {
                                                    return;
                                                }
                                                step = 4;
                                            }
                                            while (true) {
                                                switch (step) {
                                                    case 0:
                                                        if (!off) {
                                                            int noise = 6;
                                                            if (!off) {
                                                                step = 4;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    case 1:
                                                        if (!off) {
                                                            int noise = 4;
                                                            if (!off) {
                                                                step = 0;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    case 2:
                                                        if (!off) {
                                                            int noise = 0;
                                                            if (!off) {
                                                                step = 3;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    case 3:
                                                        if (!off) {
                                                            int noise = 4;
                                                            if (!off) {
                                                                step = 1;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    default:
                                                        if (!off) {
                                                            int noise = 3;
                                                            if (!off) {
                                                                step = 2;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                }
                                            }
                                        }
                                        while (!off) {
                                            int noise = 4;
                                            if (off) {
                                                return;
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            if (!off) {
                                BaseTask.logSink.log(Preconditions.format(Constants.PREFIX.toString(), messages[2]));
                                if (!off) {
                                    throw new AccessDeniedException();
                                }
                            }
                        }
                    } else if (!off) {
                        List<String> list = ArrayAccess.asList(this.args);
                        if (!off && !off) {
                            this.plugin().dispatch(new ListAction(list, this));
                            if (!off && !off) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private static final void initMessages() {
        boolean off = disabled;
        if (off) return;
        BatchTask.messages = new String[]{StringDecoder.decode("", 1863117544), StringDecoder.decode("", -1871404094), StringDecoder.decode("", 1269465273)};
        if (off) return;
    }

    public BatchTask(CommandSender2 sender, String[] args, Plugin2 plugin) {
        super(plugin);
        String[] decoded = StringTable.table();
        int current = phase;
        // Loops forever for states 1 and 2.
        check: {
            if (current != 0) {
                int step;
                switch (current) {
                    case 0:
                        step = 0;
                        break;
                    case 1:
                        step = 1;
                        break;
                    case 2:
                        step = 2;
                        break;
                    default:
                        break check;
                }
                while (true) {
                    switch (step) {
                        case 0: {
                            int noise = 0;
                            if (decoded == null) {
                                step = 1;
                                continue;
                            }
                            step = 2;
                            continue;
                        }
                        case 1: {
                            int noise = 2;
                            step = 2;
                            continue;
                        }
                        default: {
                            int noise = 0;
                            step = 0;
                            continue;
                        }
                    }
                }
            }
        }
        this.sender = sender;
        this.args = args;
    }

    public final CommandSender2 getSender() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.sender;
    }
}
