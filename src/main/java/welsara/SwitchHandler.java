/*
 * Builds and broadcasts the announcement for the punishment held by a PacketTask, then applies a
 * ban or mute when one is due. handleEvent reads the source punishment and the text from the task
 * and prepends Messages.prefix for silent punishments. It then runs the text through Replacer's
 * permission, sender and punishment steps, picks a command type, broadcasts through the task's
 * dispatcher and reports to Diagnostics. For ban and mute types with an enabled task and a target,
 * it fetches a Counter session from the task's database and passes it to the dispatcher's
 * enforcement call. invoke adapts this to the Callback interface.
 */
package welsara;

final class SwitchHandler extends BaseSource implements Callback
{
    /**
     * Supplies the punishment, text, sender, target, handler, dispatcher and database for each
     * event; it is set once at construction.
     */
    protected final PacketTask owner;
    
    /**
     * Order matters here: the prefix is added before the Replacer steps, so Replacer processes the
     * prefix along with the message, and the broadcast goes out before any ban or mute is
     * enforced.
     */
    public final void handleEvent(final Counter counter) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = SwitchHandler.skipFlag;
        if (strings == null || skipFlag) {
            return;
        }
        // Copied into a local because the dispatch loop below reassigns it.
        int state = SwitchHandler.state;
        final PacketTask packetTask = this.owner;
        // The source is read once here, but later steps call getSource again instead of reusing
        // this local.
        final Punishment source = packetTask.getSource();
        CharSequence text = packetTask.getText();
        // Only silent punishments get the prefix; isSilent is read again later when the command
        // type is chosen.
        if (source.isSilent()) {
            final CharSequence prefix = Messages.prefix;
            // Any state from 1 to 26 never leaves this loop
            stall: {
                // With state 0 this block is skipped and the prefix is prepended, and a state
                // outside 0 to 26 breaks out to the same prepend.
                if (state != 0) {
                    if (!skipFlag) {
                        if (state < 0 || state > 26) {
                            break stall;
                        }
                        while (true) {
                            // Each case moves to the next number only while strings is null; the
                            // guard at the top returns when strings is null, so the second
                            // assignment is the one taken. Starting at 3, the sequence is 25, 1,
                            // 0, 9, and 9 then keeps repeating.
                            switch (state) {
                                case 0: {
                                    if (strings == null) {
                                        state = 1;
                                        continue;
                                    }
                                    state = 9;
                                    continue;
                                }
                                case 1: {
                                    if (strings == null) {
                                        state = 2;
                                        continue;
                                    }
                                    state = 0;
                                    continue;
                                }
                                case 2: {
                                    if (strings == null) {
                                        state = 3;
                                        continue;
                                    }
                                    state = 23;
                                    continue;
                                }
                                case 3: {
                                    if (strings == null) {
                                        state = 4;
                                        continue;
                                    }
                                    state = 25;
                                    continue;
                                }
                                case 4: {
                                    if (strings == null) {
                                        state = 5;
                                        continue;
                                    }
                                    state = 14;
                                    continue;
                                }
                                case 5: {
                                    if (strings == null) {
                                        state = 6;
                                        continue;
                                    }
                                    state = 0;
                                    continue;
                                }
                                case 6: {
                                    if (strings == null) {
                                        state = 7;
                                        continue;
                                    }
                                    state = 24;
                                    continue;
                                }
                                case 7: {
                                    if (strings == null) {
                                        state = 8;
                                        continue;
                                    }
                                    state = 23;
                                    continue;
                                }
                                case 8: {
                                    if (strings == null) {
                                        state = 9;
                                        continue;
                                    }
                                    state = 7;
                                    continue;
                                }
                                case 9: {
                                    if (strings == null) {
                                        state = 10;
                                        continue;
                                    }
                                    state = 9;
                                    continue;
                                }
                                case 10: {
                                    if (strings == null) {
                                        state = 11;
                                        continue;
                                    }
                                    state = 18;
                                    continue;
                                }
                                case 11: {
                                    if (strings == null) {
                                        state = 12;
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                }
                                case 12: {
                                    if (strings == null) {
                                        state = 13;
                                        continue;
                                    }
                                    state = 21;
                                    continue;
                                }
                                case 13: {
                                    if (strings == null) {
                                        state = 14;
                                        continue;
                                    }
                                    state = 24;
                                    continue;
                                }
                                case 14: {
                                    if (strings == null) {
                                        state = 15;
                                        continue;
                                    }
                                    state = 2;
                                    continue;
                                }
                                case 15: {
                                    if (strings == null) {
                                        state = 16;
                                        continue;
                                    }
                                    state = 7;
                                    continue;
                                }
                                case 16: {
                                    if (strings == null) {
                                        state = 17;
                                        continue;
                                    }
                                    state = 11;
                                    continue;
                                }
                                case 17: {
                                    if (strings == null) {
                                        state = 18;
                                        continue;
                                    }
                                    state = 2;
                                    continue;
                                }
                                case 18: {
                                    if (strings == null) {
                                        state = 19;
                                        continue;
                                    }
                                    state = 11;
                                    continue;
                                }
                                case 19: {
                                    if (strings == null) {
                                        state = 20;
                                        continue;
                                    }
                                    state = 23;
                                    continue;
                                }
                                case 20: {
                                    if (strings == null) {
                                        state = 21;
                                        continue;
                                    }
                                    state = 15;
                                    continue;
                                }
                                case 21: {
                                    if (strings == null) {
                                        state = 22;
                                        continue;
                                    }
                                    state = 25;
                                    continue;
                                }
                                case 22: {
                                    if (strings == null) {
                                        state = 23;
                                        continue;
                                    }
                                    state = 12;
                                    continue;
                                }
                                case 23: {
                                    if (strings == null) {
                                        state = 24;
                                        continue;
                                    }
                                    state = 1;
                                    continue;
                                }
                                case 24: {
                                    if (strings == null) {
                                        state = 25;
                                        continue;
                                    }
                                    state = 10;
                                    continue;
                                }
                                case 25: {
                                    if (strings == null) {
                                        state = 26;
                                        continue;
                                    }
                                    state = 1;
                                    continue;
                                }
                                default: {
                                    state = 18;
                                    continue;
                                }
                            }
                        }
                    }
                    return;
                }
            }
            // Places the prefix before the original text; toString turns the builder back into a
            // plain CharSequence for the Replacer calls.
            text = new StringBuilder().append((Object)prefix).append((Object)text).toString();
        }
        // Permission processing runs only when the task has a handler, and the handler is fetched
        // a second time for the call itself.
        final Permission permission = packetTask.getHandler();
        if (permission != null) {
            text = Replacer.processPermission(text, packetTask.getHandler());
        }
        // Sender processing with the target runs first, and its output feeds punishment processing
        // with the source.
        final CharSequence message = Replacer.processPunishment(Replacer.processSender(text, packetTask.getTarget()), packetTask.getSource());
        final boolean silent = packetTask.getSource().isSilent();
        final boolean hidden = packetTask.isHidden();
        final CommandType commandType;
        // Hidden takes precedence over silent: a hidden silent task is broadcast as HIDDEN, a
        // visible silent one as SILENT, and anything else as NORMAL.
        if (hidden) {
            commandType = CommandType.HIDDEN;
        }
        else {
            commandType = silent ? CommandType.SILENT : CommandType.NORMAL;
        }
        // The dispatcher receives the command type as its name string, while Diagnostics receives
        // the enum itself together with the final message.
        packetTask.getDispatcher().broadcast(packetTask.getSender(), message, commandType.getName());
        Diagnostics.report(packetTask, commandType, message);
        // The type comes from a fresh getSource call, and enforcement is decided only after the
        // broadcast and the report.
        final ContextType type = packetTask.getSource().getType();
        // Enforcement needs all three conditions: a ban or mute type, an enabled task and a
        // target. Any other type, or a missing target, ends the method after the broadcast.
        if ((type == ContextType.BAN || type == ContextType.MUTE) && packetTask.isEnabled() && packetTask.getTarget() != null) {
            // The session comes from the database's counter accessor and is cast to Counter;
            // checkNotNull is called on it before it reaches the dispatcher.
            final Counter session = (Counter)packetTask.getDatabase().counter().get();
            Preconditions.checkNotNull(session);
            final ContextType currentType = packetTask.getSource().getType();
            unsupported: {
                // Case numbers come from the mapping table, indexed by the type's ordinal, so the
                // table decides which enum constant reaches which branch.
                switch (ContextTypeMapping.$SwitchMap$welsara$ContextType[currentType.ordinal()]) {
                    // Enforces a ban and returns, because strings is not null once the guard at
                    // the top has passed.
                    case 1:
                        packetTask.getDispatcher().enforceBan(packetTask.getTarget(), packetTask.getSource(), session);
                        if (strings == null) {
                            break;
                        }
                        return;
                    // Breaks out of the switch only, landing on the mute enforcement that follows
                    // it.
                    case 2:
                        break;
                    // These cases leave the labelled block and land on the failure report and the
                    // exception.
                    case 3:
                    case 4:
                        break unsupported;
                    // Any other mapped value ends the method without enforcement.
                    default:
                        return;
                }
                // Reached from the second mapped case; it returns after enforcing because strings
                // is not null here.
                packetTask.getDispatcher().enforceMute(packetTask.getTarget(), packetTask.getSource(), session);
                if (strings != null) {
                    return;
                }
            }
            // The report is made before the throw, so it happens even though the caller then
            // receives UnexpectedTypeException.
            Failure.report();
            throw new UnexpectedTypeException();
        }
    }
    
    @Override
    public Object invoke(final Object counter) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = SwitchHandler.skipFlag;
        if (strings != null && !skipFlag) {
            this.handleEvent((Counter)counter);
            if (!skipFlag) {
                return EmptyResult.VALUE;
            }
        }
        return null;
    }
    
    /**
     * Calls the base constructor with 1 and, unlike PrefixMatcher's constructor, performs no state
     * check before storing the owner.
     */
    SwitchHandler(final PacketTask owner) {
        super(1);
        this.owner = owner;
    }
    
    /**
     * Static and shared by every handler; a nonzero value diverts handleEvent into the dispatch
     * loop for silent punishments before the prefix is added.
     */
    protected static int state = 0;
    protected static boolean skipFlag = false;
}
