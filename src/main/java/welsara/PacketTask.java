package welsara;

public final class PacketTask
extends BaseTask {
    private final Punishment source;
    private final boolean hidden;
    private final CommandSender2 target;
    private final Permission handler;
    private final CommandSender2 sender;
    private final CharSequence text;
    private final boolean enabled;
    private final boolean verbose;
    protected static final StringTable strings;
    protected static int state;
    protected static boolean disabled;

    static {
        if (!disabled) {
            strings = new StringTable(null);
        } else {
            strings = null;
        }
    }

    public final boolean isEnabled() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return false;
        }
        return this.enabled;
    }

    @Override
    public void run() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded != null && !off) {
            int current = state;
            if (!off && !off) {
                this.plugin().dispatch(new SwitchHandler(this));
                if (!off && !off) {
                    return;
                }
            }
        }
    }

    public final CommandSender2 getSender() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.sender;
    }

    public final Punishment getSource() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.source;
    }

    public final CommandSender2 getTarget() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.target;
    }

    public final CharSequence getText() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.text;
    }

    public final boolean isHidden() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return true;
        }
        return this.hidden;
    }

    public final Permission getHandler() {
        String[] decoded = StringTable.table();
        boolean off = disabled;
        if (decoded == null || off || off) {
            return null;
        }
        return this.handler;
    }

    public PacketTask(Punishment source, boolean hidden, CommandSender2 target, Permission handler, CommandSender2 sender, CharSequence text, Plugin2 plugin, boolean enabled, boolean verbose) {
        super(plugin);
        String[] decoded = StringTable.table();
        int current = state;
        this.source = source;
        // Loops forever for states 1 to 14.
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
                    case 3:
                        step = 3;
                        break;
                    case 4:
                        step = 4;
                        break;
                    case 5:
                        step = 5;
                        break;
                    case 6:
                        step = 6;
                        break;
                    case 7:
                        step = 7;
                        break;
                    case 8:
                        step = 8;
                        break;
                    case 9:
                        step = 9;
                        break;
                    case 10:
                        step = 10;
                        break;
                    case 11:
                        step = 11;
                        break;
                    case 12:
                        step = 12;
                        break;
                    case 13:
                        step = 13;
                        break;
                    case 14:
                        step = 14;
                        break;
                    default:
                        break check;
                }
                while (true) {
                    switch (step) {
                        case 0: {
                            int noise = 1;
                            if (decoded == null) {
                                BaseTask.setFlags(new int[1]);
                                step = 1;
                                continue;
                            }
                            step = 10;
                            continue;
                        }
                        case 1: {
                            int noise = 8;
                            if (decoded == null) {
                                step = 2;
                                continue;
                            }
                            step = 7;
                            continue;
                        }
                        case 2: {
                            int noise = 13;
                            if (decoded == null) {
                                step = 3;
                                continue;
                            }
                            step = 4;
                            continue;
                        }
                        case 3: {
                            int noise = 6;
                            if (decoded == null) {
                                step = 4;
                                continue;
                            }
                            step = 8;
                            continue;
                        }
                        case 4: {
                            int noise = 0;
                            if (decoded == null) {
                                step = 5;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        case 5: {
                            int noise = 2;
                            if (decoded == null) {
                                step = 6;
                                continue;
                            }
                            step = 14;
                            continue;
                        }
                        case 6: {
                            int noise = 12;
                            if (decoded == null) {
                                step = 7;
                                continue;
                            }
                            step = 14;
                            continue;
                        }
                        case 7: {
                            int noise = 14;
                            if (decoded == null) {
                                step = 8;
                                continue;
                            }
                            step = 4;
                            continue;
                        }
                        case 8: {
                            int noise = 11;
                            if (decoded == null) {
                                step = 9;
                                continue;
                            }
                            step = 7;
                            continue;
                        }
                        case 9: {
                            int noise = 9;
                            if (decoded == null) {
                                step = 10;
                                continue;
                            }
                            step = 8;
                            continue;
                        }
                        case 10: {
                            int noise = 8;
                            if (decoded == null) {
                                step = 11;
                                continue;
                            }
                            step = 8;
                            continue;
                        }
                        case 11: {
                            int noise = 6;
                            if (decoded == null) {
                                step = 12;
                                continue;
                            }
                            step = 10;
                            continue;
                        }
                        case 12: {
                            int noise = 6;
                            if (decoded == null) {
                                step = 13;
                                continue;
                            }
                            step = 4;
                            continue;
                        }
                        case 13: {
                            int noise = 1;
                            if (decoded == null) {
                                step = 14;
                                continue;
                            }
                            step = 8;
                            continue;
                        }
                        default: {
                            int noise = 8;
                            step = 11;
                            continue;
                        }
                    }
                }
            }
        }
        this.hidden = hidden;
        this.target = target;
        this.handler = handler;
        this.sender = sender;
        this.text = text;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    public PacketTask(Punishment source, boolean hidden, CommandSender2 target, Permission handler, CommandSender2 sender, CharSequence text, Plugin2 plugin, boolean enabled, boolean verbose, int defaults, SyntheticMarker syntheticMarker) {
        // Applies default values for arguments flagged in the bitmask.
        this(source, hidden, target, handler, sender, text, plugin, (defaults & 128) != 0 || enabled, (defaults & 256) != 0 ? source.isSilent() : verbose);
        String[] decoded = StringTable.table();
        int current = state;
        // Loops forever for states 1 to 8.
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
                    case 3:
                        step = 3;
                        break;
                    case 4:
                        step = 4;
                        break;
                    case 5:
                        step = 5;
                        break;
                    case 6:
                        step = 6;
                        break;
                    case 7:
                        step = 7;
                        break;
                    case 8:
                        step = 8;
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
                            step = 6;
                            continue;
                        }
                        case 1: {
                            int noise = 0;
                            if (decoded == null) {
                                step = 2;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        case 2: {
                            int noise = 4;
                            if (decoded == null) {
                                step = 3;
                                continue;
                            }
                            step = 8;
                            continue;
                        }
                        case 3: {
                            int noise = 3;
                            if (decoded == null) {
                                step = 4;
                                continue;
                            }
                            step = 5;
                            continue;
                        }
                        case 4: {
                            int noise = 1;
                            if (decoded == null) {
                                step = 5;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        case 5: {
                            int noise = 7;
                            if (decoded == null) {
                                step = 6;
                                continue;
                            }
                            step = 5;
                            continue;
                        }
                        case 6: {
                            int noise = 3;
                            if (decoded == null) {
                                step = 7;
                                continue;
                            }
                            step = 1;
                            continue;
                        }
                        case 7: {
                            int noise = 7;
                            if (decoded == null) {
                                step = 8;
                                continue;
                            }
                            step = 5;
                            continue;
                        }
                        default: {
                            int noise = 2;
                            step = 1;
                            continue;
                        }
                    }
                }
            }
        }
        if (BaseTask.current() != null) {
            StringTable.setTable(new String[1]);
        }
    }
}
