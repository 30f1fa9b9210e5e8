/*
 * Tests one configuration entry's key, records the outcome and replies to a command sender, as a
 * Runnable. The constructor only stores its collaborators. run opens a Counter from the provider,
 * reads the entry, derives a description and a type from the decoded messages table, resolves a
 * target type and an id for the key, records them against the counter and sends a prefixed reply.
 * The static halted flag is copied when run starts and gates each step. The static state value is
 * read once per call and picks the route taken after recording, and with it whether the counter is
 * closed.
 */
package welsara;

/**
 * Each run reads the entry from config again, along with the static state and halted fields.
 * Repeated runs of one instance can therefore record different results if any of those change
 * between runs.
 */
final class LookupTask implements Runnable {
    /**
     * Supplies the Counter that run opens, the id looked up for the entry key, and the record call
     * that stores the result. The static ConfigProvider.lookup used for matching and resolving is
     * a separate object from this instance.
     */
    protected final ConfigProvider database;
    /**
     * Source of the entry that run works on. getEntry is called once per run, and that entry's key
     * and name drive every derived value.
     */
    protected final Config2 config;
    /**
     * Receives the single reply sent through BaseTask.send, and only after the record call has
     * returned.
     */
    protected final CommandSender2 sender;
    protected final Config plugin;
    /**
     * Six decoded texts with fixed meanings by position. 0 prefixes the entry name, 1 replaces the
     * description for an empty name, and 2 is the default record type. 3 and 4 replace description
     * and type when the key fails the lookup match, and 5 follows Constants.PREFIX in the reply.
     */
    private static String[] messages;
    /**
     * Route selector shared by all instances. The constructor and run each copy it into a local
     * once, so a change made while either is executing has no effect on that call.
     */
    protected static int state;
    /**
     * Shared stop flag, copied into a local at the start of run and of initMessages. Every check
     * within one call therefore sees the same value.
     */
    protected static boolean halted;

    static {
        // Runs during class initialization, before any other code can assign halted. initMessages
        // therefore sees the default false and builds the messages array before the first instance
        // exists.
        initMessages();
    }

    /**
     * Builds the messages table only when its halted copy is false. It is called only from the
     * static initializer, where that always holds.
     */
    private static final void initMessages() {
        boolean halted = LookupTask.halted;
        if (!halted) {
            // Each entry comes from StringDecoder.decode with its own integer argument. The order
            // of this array fixes what the indexes in run mean, so reordering it changes which
            // text lands in the description, the type or the reply.
            messages = new String[]{StringDecoder.decode("", -1113119053), StringDecoder.decode("", 658167344), StringDecoder.decode("", 1716346976), StringDecoder.decode("", 1104191937), StringDecoder.decode("", 248732894), StringDecoder.decode("", 1594521895)};
            if (!halted) return;
        }
    }

    /**
     * Does the lookup work once. skip and halted are sampled first, then a Counter is opened and
     * the entry recorded. Any Throwable from the recording steps closes a non-null counter and is
     * rethrown. After success, the state copy decides whether control goes to the close block at
     * the end or into the dispatch block.
     */
    @Override
    public void run() {
        // Later code relies on skip being false once the guard below is passed: the null branches
        // in both close blocks test it and therefore always skip closing a null counter.
        boolean skip = Config.isSkipped();
        // Local copy of the static flag. Every later halted test in this call reads this copy, so
        // setting LookupTask.halted while run is in progress does not stop it.
        boolean halted = LookupTask.halted;

        // The whole body sits behind this test. A true skip or halted copy makes run return at
        // once with nothing opened, recorded or sent.
        if (!skip && !halted) {
            // Taken before any work, so the route chosen after recording does not depend on
            // changes made during the record call or by other threads.
            int current = LookupTask.state;
            if (!halted && !halted) {
                // Opened before the try so that the catch block and the close block after dispatch
                // can both reach it. A null result is allowed for by both close blocks.
                Counter counter = this.database.openCounter();

                if (!halted) {
                    try {
                        if (halted) {
                            return;
                        }

                        // Reads the entry once. A null entry makes the following getKey call
                        // throw, which the catch turns into close-and-rethrow.
                        Config3 entry = this.config.getEntry();
                        if (halted || halted) {
                            return;
                        }

                        // The key is used three times below: for the lookup match, for resolving
                        // the target type and for fetching the id from the provider.
                        String key = entry.getKey();
                        if (halted || halted) {
                            return;
                        }

                        // The default description is messages[0] followed directly by the entry
                        // name, with no separator. For a name of spawn the result is messages[0] +
                        // "spawn".
                        String description = messages[0] + entry.getName();
                        if (halted || halted) {
                            return;
                        }

                        // An empty name would leave only the bare prefix, so the description is
                        // replaced by messages[1]. If getName returns null, the isEmpty call
                        // throws and the catch handles it.
                        if (entry.getName().isEmpty()) {
                            if (halted || halted) {
                                return;
                            }

                            description = messages[1];
                            if (halted) {
                                return;
                            }
                        }

                        if (halted) {
                            return;
                        }

                        // messages[2] is the type kept when the key passes the lookup match below.
                        String type = messages[2];
                        if (halted || halted) {
                            return;
                        }

                        // A key that fails ConfigProvider.lookup.matches overrides both values:
                        // description becomes messages[3] and type becomes messages[4]. This runs
                        // after the empty-name check, so an empty name with a failing key yields
                        // messages[3], not messages[1].
                        if (!ConfigProvider.lookup.matches(key)) {
                            if (halted || halted) {
                                return;
                            }

                            description = messages[3];
                            if (halted || halted) {
                                return;
                            }

                            type = messages[4];
                            if (halted) {
                                return;
                            }
                        }

                        if (halted) {
                            return;
                        }

                        // Resolved from the key whether or not it matched above. Both this value
                        // and the provider id are passed to record unchanged.
                        String targetType = ConfigProvider.lookup.resolve(key);
                        if (halted || halted) {
                            return;
                        }

                        // Fetched after the target type. A failure here leaves nothing recorded
                        // and goes to the catch with the counter still open.
                        String id = this.database.getId(key);
                        if (halted || halted) {
                            return;
                        }

                        // Stores the assembled values against the open counter; the last argument
                        // is always true from this class. If this throws, no reply is sent.
                        this.database.record(counter, type, description, targetType, id, true);
                        if (halted || halted) {
                            return;
                        }

                        // Reached only after record returns, so the sender hears only about a
                        // stored result. The text is Constants.PREFIX followed by messages[5] and
                        // contains nothing from the entry.
                        BaseTask.send(this.sender, Constants.PREFIX + messages[5]);
                        if (halted || halted) {
                            return;
                        }
                    } catch (Throwable error) {
                        if (!halted && !halted) {
                            closeOnError: {
                                try {
                                    // getClass serves as a null test: on a null counter it throws
                                    // NullPointerException. Because skip is false on this path,
                                    // the break then skips the close call.
                                    counter.getClass();
                                } catch (NullPointerException npe) {
                                    if (!skip) {
                                        break closeOnError;
                                    }
                                }

                                if (halted) {
                                    return;
                                }

                                // Closes the counter before the rethrow. If close itself throws,
                                // that exception leaves run instead of the original error.
                                counter.close();
                                if (halted) {
                                    return;
                                }
                            }

                            // Rethrows the original Throwable unchanged, so callers see the
                            // failure of the recording steps rather than a wrapped one.
                            if (!halted) {
                                throw error;
                            }
                        }

                        return;
                    }

                    // Entered only when the try finishes normally. State 0, or any value outside 1
                    // to 27 through the default branch, leaves this block for the close block
                    // below. States 1 to 27 enter the labelled routing and do not reach that close
                    // block.
                    dispatch: {
                        if (current != 0) {
                            if (!halted && !halted) {
                                int step;

                                enterLoop: {
                                    nu: {
                                        mu: {
                                            lambda: {
                                                kappa: {
                                                    iota: {
                                                        theta: {
                                                            eta: {
                                                                zeta: {
                                                                    epsilon: {
                                                                        delta: {
                                                                            gamma: {
                                                                                beta: {
                                                                                    alpha: {
                                                                                        // Each case leaves one labelled block, and control
                                                                                        // resumes at the code just after that block's
                                                                                        // closing brace, so the chosen label decides which
                                                                                        // tails run. Cases that break enterLoop set step
                                                                                        // themselves and go straight to the loop. All other
                                                                                        // cases pass through tails and end at the step = 0
                                                                                        // assignment before the loop.
                                                                                        switch (current) {
                                                                                            case 0:
                                                                                                break zeta;
                                                                                            case 1:
                                                                                                break epsilon;
                                                                                            case 2:
                                                                                                // For example, state 2 sets step 0 and jumps
                                                                                                // straight to the loop, skipping every tail, while
                                                                                                // state 3 below starts the loop at step 2.
                                                                                                if (!halted) {
                                                                                                    int n = 4;
                                                                                                    if (!halted) {
                                                                                                        step = 0;
                                                                                                        break enterLoop;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 3:
                                                                                                if (!halted) {
                                                                                                    int n = 13;
                                                                                                    if (!halted) {
                                                                                                        step = 2;
                                                                                                        break enterLoop;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 4:
                                                                                                step = 0;
                                                                                                break enterLoop;
                                                                                            case 5:
                                                                                                break delta;
                                                                                            case 6:
                                                                                                break gamma;
                                                                                            case 7:
                                                                                                if (!halted) {
                                                                                                    int n = 20;
                                                                                                    if (!halted) {
                                                                                                        break beta;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 8:
                                                                                                if (!halted) {
                                                                                                    int n = 17;
                                                                                                    if (!halted) {
                                                                                                        break alpha;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 9:
                                                                                                if (!halted) {
                                                                                                    int n = 4;
                                                                                                    if (!halted) {
                                                                                                        break epsilon;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 10:
                                                                                                break nu;
                                                                                            case 11:
                                                                                                break beta;
                                                                                            case 12:
                                                                                                if (!halted) {
                                                                                                    int n = 21;
                                                                                                    if (!halted) {
                                                                                                        break zeta;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 13:
                                                                                                if (!halted) {
                                                                                                    int n = 16;
                                                                                                    if (!halted) {
                                                                                                        // A plain break leaves only the switch, so states 13
                                                                                                        // and 24 continue with the code directly after it,
                                                                                                        // still inside alpha.
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 14:
                                                                                                break eta;
                                                                                            case 15:
                                                                                                if (!halted) {
                                                                                                    int n = 27;
                                                                                                    if (!halted) {
                                                                                                        step = 3;
                                                                                                        break enterLoop;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 16:
                                                                                                step = 1;
                                                                                                break enterLoop;
                                                                                            case 17:
                                                                                                if (!halted) {
                                                                                                    int n = 21;
                                                                                                    if (!halted) {
                                                                                                        break alpha;
                                                                                                    }
                                                                                                }
                                                                                                return;
                                                                                            case 18:
                                                                                                break mu;
                                                                                            case 19:
                                                                                                break iota;
                                                                                            case 20:
                                                                                                step = 2;
                                                                                                break enterLoop;
                                                                                            case 21:
                                                                                                break alpha;
                                                                                            case 22:
                                                                                                step = 3;
                                                                                                break enterLoop;
                                                                                            case 23:
                                                                                                step = 4;
                                                                                                break enterLoop;
                                                                                            case 24:
                                                                                                break;
                                                                                            case 25:
                                                                                                break kappa;
                                                                                            case 26:
                                                                                                break theta;
                                                                                            case 27:
                                                                                                break lambda;
                                                                                            // Any state above 27 or below 0 leaves dispatch
                                                                                            // entirely. Apart from state 0, this is the only way
                                                                                            // for a successful run to reach the close block.
                                                                                            default:
                                                                                                break dispatch;
                                                                                        }

                                                                                        // Reached by the plain breaks of states 13 and 24.
                                                                                        // It jumps out of delta, and the code after delta
                                                                                        // falls through to the code after epsilon.
                                                                                        if (!halted) {
                                                                                            int n = 14;
                                                                                            if (!halted) {
                                                                                                break delta;
                                                                                            }
                                                                                        }
                                                                                        return;
                                                                                    }

                                                                                    // Code after alpha, reached by states 8, 17 and 21.
                                                                                    // Trace for 21: this jumps out of gamma, the code
                                                                                    // after gamma jumps out of epsilon, the code after
                                                                                    // epsilon jumps out of theta, and the remaining
                                                                                    // tails then run in order down to step = 0.
                                                                                    if (!halted) {
                                                                                        int n = 19;
                                                                                        if (!halted) {
                                                                                            break gamma;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                }

                                                                                if (!halted) {
                                                                                    int n = 6;
                                                                                    if (!halted) {
                                                                                        break delta;
                                                                                    }
                                                                                }
                                                                                return;
                                                                            }

                                                                            if (!halted) {
                                                                                int n = 13;
                                                                                if (!halted) {
                                                                                    break epsilon;
                                                                                }
                                                                            }
                                                                            return;
                                                                        }

                                                                        if (halted) {
                                                                            return;
                                                                        }
                                                                        int n = 6;
                                                                        if (halted) {
                                                                            return;
                                                                        }
                                                                    }

                                                                    // Code after epsilon, where many routes converge.
                                                                    // Jumping out of theta skips the tails after zeta
                                                                    // and eta.
                                                                    if (!halted) {
                                                                        int n = 11;
                                                                        if (!halted) {
                                                                            break theta;
                                                                        }
                                                                    }
                                                                    return;
                                                                }

                                                                if (halted) {
                                                                    return;
                                                                }
                                                                int n = 12;
                                                                if (halted) {
                                                                    return;
                                                                }
                                                            }

                                                            if (halted) {
                                                                return;
                                                            }
                                                            int n = 18;
                                                            if (halted) {
                                                                return;
                                                            }
                                                        }

                                                        if (halted) {
                                                            return;
                                                        }
                                                        int n = 12;
                                                        if (halted) {
                                                            return;
                                                        }
                                                    }

                                                    if (halted) {
                                                        return;
                                                    }
                                                    int n = 16;
                                                    if (halted) {
                                                        return;
                                                    }
                                                }

                                                if (halted) {
                                                    return;
                                                }
                                                int n = 13;
                                                if (halted) {
                                                    return;
                                                }
                                            }

                                            if (halted) {
                                                return;
                                            }
                                            int n = 26;
                                            if (halted) {
                                                return;
                                            }
                                        }

                                        if (halted) {
                                            return;
                                        }
                                        int n = 3;
                                        if (halted) {
                                            return;
                                        }
                                    }

                                    // Final tail, reached by every route that did not set step
                                    // itself, including state 10 through nu. It starts the loop at
                                    // step 0.
                                    if (halted) {
                                        return;
                                    }
                                    int n = 27;
                                    if (halted) {
                                        return;
                                    }
                                    step = 0;
                                }

                                // Cycles step through 0, 4, 3, 2, 1 and back to 0: each branch
                                // reassigns step and continues. The only exits are the return
                                // statements, which need the halted copy to be true. Entering at
                                // step 2, for example, visits 1, 0, 4, 3 and then 2 again.
                                while (true) {
                                    switch (step) {
                                        case 0:
                                            if (!halted) {
                                                int n = 21;
                                                if (!halted) {
                                                    step = 4;
                                                    continue;
                                                }
                                            }
                                            return;
                                        case 1:
                                            if (!halted) {
                                                int n = 14;
                                                if (!halted) {
                                                    step = 0;
                                                    continue;
                                                }
                                            }
                                            return;
                                        case 2:
                                            if (!halted) {
                                                int n = 15;
                                                if (!halted) {
                                                    step = 1;
                                                    continue;
                                                }
                                            }
                                            return;
                                        case 3:
                                            if (!halted) {
                                                int n = 17;
                                                if (!halted) {
                                                    step = 2;
                                                    continue;
                                                }
                                            }
                                            return;
                                        default:
                                            if (!halted) {
                                                int n = 11;
                                                if (!halted) {
                                                    step = 3;
                                                    continue;
                                                }
                                            }
                                            return;
                                    }
                                }
                            }

                            // Ends run for every nonzero state that gets here, without passing
                            // through the close block below.
                            return;
                        }
                    }

                    // Close block for successful runs whose state is 0 or outside 1 to 27. As in
                    // the catch, a null counter is left alone because skip is false on this path.
                    if (!halted) {
                        closeResource: {
                            try {
                                counter.getClass();
                            } catch (NullPointerException npe) {
                                if (!skip) {
                                    break closeResource;
                                }
                            }

                            if (halted) {
                                return;
                            }

                            // Closes the counter after the record and the reply have both
                            // completed. An exception from close propagates out of run.
                            counter.close();
                            if (halted) {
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
    }

    /**
     * Stores the four collaborators after a routing step driven by the static state and
     * Config.isBypassed. The field assignments are reached only when state is 0 or a value other
     * than 1, 2 and 3; those values go straight past the checkState block.
     */
    LookupTask(Config plugin, ConfigProvider database, Config2 config, CommandSender2 sender) {
        // Sampled once. In the inner loop a false flag moves step from 0 to 1 and from 1 out of
        // the loop, while a true flag keeps resetting step to 0.
        boolean flag = Config.isBypassed();
        int current = LookupTask.state;
        checkState: {
            if (current != 0) {
                spin: {
                    int step;
                    // State 1 enters the inner loop at step 0 and state 2 at step 1. State 3 jumps
                    // past it to the loop after spin, and any other nonzero value breaks
                    // checkState to reach the assignments.
                    switch (current) {
                        case 0: {
                            int n = 2;
                            step = 0;
                            break;
                        }
                        case 1:
                            step = 0;
                            break;
                        case 2:
                            step = 1;
                            break;
                        case 3:
                            break spin;
                        default:
                            break checkState;
                    }

                    // With flag false, entry at step 0 becomes step 1 on the next pass and then
                    // breaks out, while entry at step 1 breaks out at once. Leaving this loop
                    // continues at the loop after spin.
                    while (true) {
                        if (step != 0) {
                            int n = 1;
                            if (!flag) {
                                break;
                            }

                            step = 0;
                        } else {
                            int n = 1;
                            if (!flag) {
                                step = 1;
                                continue;
                            }

                            step = 0;
                        }
                    }
                }

                // Each pass only declares a local step. The loop has no break, so the assignments
                // below are not reached from here.
                while (true) {
                    int step = 2;
                }
            }
        }

        // All four final fields are assigned together at the end. None of the routing above reads
        // or writes fields, so it does not affect what is stored.
        this.plugin = plugin;
        this.database = database;
        this.config = config;
        this.sender = sender;
    }
}
