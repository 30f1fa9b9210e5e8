/*
 * Runs a command that clears chat for senders whose names match a pattern taken from the
 * arguments, then announces the clear. It resolves the pattern and builds the announcement first.
 * Next it picks the senders to clear and sends each of them the clearing line repeatedly. Finally
 * it delivers the announcement to those holding a permission, and to the issuing sender when
 * verbose is on. All keys, labels and permission names come from the static strings table, which
 * the static block fills before the constructor reads its first entry as the command name.
 */
package welsara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommandHandler extends AbstractCommand
{
    @Override
    public void execute(final CommandSender2 sender, final String[] args) {
        // A null key from NameSetListener makes the whole command do nothing, so inside the block
        // the key is non-null.
        final String guard = NameSetListener.getKey();
        if (guard != null && !CommandHandler.disabled) {
            final int step = CommandHandler.state;
            // The arguments are copied before being turned into a list, so the list does not share
            // the caller's array.
            final String[] argsCopy = new String[args.length];
            System.arraycopy(args, 0, argsCopy, 0, args.length);
            final List<String> argsList = ContextHolder.toList(argsCopy);
            // The pattern is resolved through SetUtils.select with the sender's locale, using
            // strings[1] as the entry to resolve.
            final String pattern = SetUtils.select(sender, argsList, true, this.getContext().getLocale()).resolve(sender, CommandHandler.strings[1], this.getContext().getLocale());
            // A state between 1 and 8 never gets past this point.
            if (step >= 1 && step <= 8) {
                while (true) {
                }
            }
            if (!CommandHandler.disabled) {
                final String senderName = AccessRules.resolveName(sender);
                if (!CommandHandler.disabled) {
                    // The announcement starts from the chatCleared template filled with the
                    // sender's resolved name. The placeholder strings[3] is then replaced by the
                    // pattern, and the result is passed through the renderer for this sender.
                    String message = Messages.chatCleared.format(CommandHandler.strings[2], senderName);
                    message = Replacer.replace(message, CommandHandler.strings[3], pattern);
                    message = this.getRenderer().format(message, sender);
                    if (!CommandHandler.disabled) {
                        String type;
                        // The type depends only on whether the raw arguments contain strings[4].
                        // It is strings[5] if they do and strings[6] otherwise, and it feeds the
                        // permission built on the next step.
                        if (argsList.contains(CommandHandler.strings[4])) {
                            if (CommandHandler.disabled) {
                                return;
                            }
                            type = CommandHandler.strings[5];
                        }
                        else {
                            type = CommandHandler.strings[6];
                        }
                        final String permission = Preconditions.format(CommandHandler.strings[7], type);
                        List<CommandSender2> staff = ArrayAccess.asList(this.getCommandContext().getSenders());
                        // With debug enabled, senders allowed strings[8] are dropped from the
                        // candidates, so they are neither cleared nor told.
                        if (this.getPlugin().getConfig().isDebugEnabled()) {
                            final List<CommandSender2> unrestricted = new ArrayList<>();
                            for (final CommandSender2 p : staff) {
                                if (AccessRules.isAllowed(p, CommandHandler.strings[8], true)) {
                                    continue;
                                }
                                unrestricted.add(p);
                                if (guard == null) {
                                    break;
                                }
                            }
                            staff = unrestricted;
                        }
                        final List<CommandSender2> matching = new ArrayList<>();
                        for (final CommandSender2 p : staff) {
                            String name = p.getName();
                            // A sender without a name is matched under the configured default name
                            // instead of being skipped.
                            if (name == null) {
                                name = this.getPlugin().getConfig().getDefaultName();
                            }
                            if (!SetUtils.matches(name, pattern)) {
                                continue;
                            }
                            matching.add(p);
                            if (guard == null) {
                                break;
                            }
                        }
                        for (final CommandSender2 staffMember : matching) {
                            // Each matching sender gets strings[9] once for every value the range
                            // built from 0 and 101 yields. The value itself is read and ignored.
                            final Iterator iterator = new IntRange(0, 101).iterator();
                            while (iterator.hasNext()) {
                                ((IntIterator)iterator).nextInt();
                                staffMember.send(CommandHandler.strings[9]);
                                if (guard == null) {
                                    break;
                                }
                            }
                            if (guard == null) {
                                break;
                            }
                        }
                        final List<CommandSender2> receivers = new ArrayList<>();
                        for (final CommandSender2 staffMember : matching) {
                            // Only cleared senders are considered here. A sender holding either
                            // strings[10] or the type-specific permission receives the
                            // announcement.
                            if (!AccessRules.anyAllowed(staffMember, new String[] { CommandHandler.strings[10], permission })) {
                                continue;
                            }
                            receivers.add(staffMember);
                            if (guard == null) {
                                break;
                            }
                        }
                        for (final CommandSender2 receiver : receivers) {
                            BaseTask.messenger.send(receiver, message);
                            if (guard == null) {
                                break;
                            }
                        }
                        // When verbose is on, the issuing sender also gets the announcement, even
                        // if they were not among the receivers.
                        if (this.getPlugin().getConfig().isVerbose()) {
                            BaseTask.messenger.send(this.getCommandContext().getSender(), message);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * The command name is strings[0], so the static block must run before any instance exists,
     * which class initialization ensures.
     */
    public CommandHandler(final Plugin2 plugin) {
        super(CommandHandler.strings[0], plugin);
    }
    
    private static final void initStrings() {
        if (!CommandHandler.disabled) {
            // Holds twelve entries, indices 0 to 11, each produced by StringDecoder.decode from a
            // numeric key.
            CommandHandler.strings = new String[] { StringDecoder.decode("", 1717195004), StringDecoder.decode("", -428546807), StringDecoder.decode("", -300889671), StringDecoder.decode("", 715399862), StringDecoder.decode("", -1483639598), StringDecoder.decode("", -1147811873), StringDecoder.decode("", -200760355), StringDecoder.decode("", -1400236150), StringDecoder.decode("", -200683152), StringDecoder.decode("", -1140922713), StringDecoder.decode("", -1128601657), StringDecoder.decode("", -806104625) };
            if (!CommandHandler.disabled) {
                return;
            }
        }
    }
    
    private static String[] strings;

    protected static int state;

    protected static boolean disabled;

    static {
        initStrings();
    }
}
