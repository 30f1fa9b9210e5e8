package welsara;

final class SwitchHandler extends BaseSource implements Callback
{
    protected final PacketTask owner;
    
    public final void handleEvent(final Counter counter) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = SwitchHandler.skipFlag;
        if (strings == null || skipFlag) {
            return;
        }
        int i = SwitchHandler.state;
        final PacketTask packetTask = this.owner;
        final Punishment source = packetTask.getSource();
        CharSequence text = packetTask.getText();
        if (source.isSilent()) {
            final CharSequence charSequence = (CharSequence)Messages.prefix;
            // Any state from 1 to 26 never leaves this loop
            stall: {
                if (i != 0) {
                    if (!skipFlag) {
                        if (i < 0 || i > 26) {
                            break stall;
                        }
                        while (true) {
                            switch (i) {
                                case 0: {
                                    if (strings == null) {
                                        i = 1;
                                        continue;
                                    }
                                    i = 9;
                                    continue;
                                }
                                case 1: {
                                    if (strings == null) {
                                        i = 2;
                                        continue;
                                    }
                                    i = 0;
                                    continue;
                                }
                                case 2: {
                                    if (strings == null) {
                                        i = 3;
                                        continue;
                                    }
                                    i = 23;
                                    continue;
                                }
                                case 3: {
                                    if (strings == null) {
                                        i = 4;
                                        continue;
                                    }
                                    i = 25;
                                    continue;
                                }
                                case 4: {
                                    if (strings == null) {
                                        i = 5;
                                        continue;
                                    }
                                    i = 14;
                                    continue;
                                }
                                case 5: {
                                    if (strings == null) {
                                        i = 6;
                                        continue;
                                    }
                                    i = 0;
                                    continue;
                                }
                                case 6: {
                                    if (strings == null) {
                                        i = 7;
                                        continue;
                                    }
                                    i = 24;
                                    continue;
                                }
                                case 7: {
                                    if (strings == null) {
                                        i = 8;
                                        continue;
                                    }
                                    i = 23;
                                    continue;
                                }
                                case 8: {
                                    if (strings == null) {
                                        i = 9;
                                        continue;
                                    }
                                    i = 7;
                                    continue;
                                }
                                case 9: {
                                    if (strings == null) {
                                        i = 10;
                                        continue;
                                    }
                                    i = 9;
                                    continue;
                                }
                                case 10: {
                                    if (strings == null) {
                                        i = 11;
                                        continue;
                                    }
                                    i = 18;
                                    continue;
                                }
                                case 11: {
                                    if (strings == null) {
                                        i = 12;
                                        continue;
                                    }
                                    i = 3;
                                    continue;
                                }
                                case 12: {
                                    if (strings == null) {
                                        i = 13;
                                        continue;
                                    }
                                    i = 21;
                                    continue;
                                }
                                case 13: {
                                    if (strings == null) {
                                        i = 14;
                                        continue;
                                    }
                                    i = 24;
                                    continue;
                                }
                                case 14: {
                                    if (strings == null) {
                                        i = 15;
                                        continue;
                                    }
                                    i = 2;
                                    continue;
                                }
                                case 15: {
                                    if (strings == null) {
                                        i = 16;
                                        continue;
                                    }
                                    i = 7;
                                    continue;
                                }
                                case 16: {
                                    if (strings == null) {
                                        i = 17;
                                        continue;
                                    }
                                    i = 11;
                                    continue;
                                }
                                case 17: {
                                    if (strings == null) {
                                        i = 18;
                                        continue;
                                    }
                                    i = 2;
                                    continue;
                                }
                                case 18: {
                                    if (strings == null) {
                                        i = 19;
                                        continue;
                                    }
                                    i = 11;
                                    continue;
                                }
                                case 19: {
                                    if (strings == null) {
                                        i = 20;
                                        continue;
                                    }
                                    i = 23;
                                    continue;
                                }
                                case 20: {
                                    if (strings == null) {
                                        i = 21;
                                        continue;
                                    }
                                    i = 15;
                                    continue;
                                }
                                case 21: {
                                    if (strings == null) {
                                        i = 22;
                                        continue;
                                    }
                                    i = 25;
                                    continue;
                                }
                                case 22: {
                                    if (strings == null) {
                                        i = 23;
                                        continue;
                                    }
                                    i = 12;
                                    continue;
                                }
                                case 23: {
                                    if (strings == null) {
                                        i = 24;
                                        continue;
                                    }
                                    i = 1;
                                    continue;
                                }
                                case 24: {
                                    if (strings == null) {
                                        i = 25;
                                        continue;
                                    }
                                    i = 10;
                                    continue;
                                }
                                case 25: {
                                    if (strings == null) {
                                        i = 26;
                                        continue;
                                    }
                                    i = 1;
                                    continue;
                                }
                                default: {
                                    i = 18;
                                    continue;
                                }
                            }
                        }
                    }
                    return;
                }
            }
            text = new StringBuilder().append((Object)charSequence).append((Object)text).toString();
        }
        final Permission permission = packetTask.getHandler();
        if (permission != null) {
            text = Replacer.processPermission(text, packetTask.getHandler());
        }
        final CharSequence message = Replacer.processPunishment(Replacer.processSender(text, packetTask.getTarget()), packetTask.getSource());
        final boolean silent = packetTask.getSource().isSilent();
        final boolean hidden = packetTask.isHidden();
        final CommandType commandType;
        if (hidden) {
            commandType = CommandType.HIDDEN;
        }
        else {
            commandType = silent ? CommandType.SILENT : CommandType.NORMAL;
        }
        packetTask.getDispatcher().broadcast(packetTask.getSender(), message, commandType.getName());
        Diagnostics.report((BaseTask)packetTask, commandType, message);
        final ContextType type = packetTask.getSource().getType();
        if ((type == ContextType.BAN || type == ContextType.MUTE) && packetTask.isEnabled() && packetTask.getTarget() != null) {
            final Counter fetched = (Counter)packetTask.getDatabase().counter().get();
            Preconditions.checkNotNull(fetched);
            final Counter current = fetched;
            final ContextType currentType = packetTask.getSource().getType();
            unsupported: {
                switch (ContextTypeMapping.$SwitchMap$welsara$ContextType[currentType.ordinal()]) {
                    case 1:
                        packetTask.getDispatcher().dispatch(packetTask.getTarget(), packetTask.getSource(), current);
                        if (strings == null) {
                            break;
                        }
                        return;
                    case 2:
                        break;
                    case 3:
                    case 4:
                        break unsupported;
                    default:
                        return;
                }
                packetTask.getDispatcher().retract(packetTask.getTarget(), packetTask.getSource(), current);
                if (strings != null) {
                    return;
                }
            }
            Failure.report();
            throw new UnexpectedTypeException();
        }
    }
    
    @Override
    public Object invoke(final Object o) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = SwitchHandler.skipFlag;
        if (strings != null && !skipFlag) {
            this.handleEvent((Counter)o);
            if (!skipFlag) {
                return EmptyResult.VALUE;
            }
        }
        return null;
    }
    
    SwitchHandler(final PacketTask owner) {
        super(1);
        this.owner = owner;
    }
    
    protected static int state = 0;
    protected static boolean skipFlag = false;
}
