/*
 * Implements a paged search command that gathers a player's records across every context type and
 * shows them as one list. usage, execute and complete defer to Dispatcher behind mode and flag
 * checks, while listPage does the work. listPage validates the arguments and opens a Storage from
 * the command's database, publishing it through database.current() during the search. It then
 * queries each ContextType in turn and hands the merged results to Dispatcher.displayDefault. On
 * the normal, failing and handled-SQLException paths the storage is closed where it was opened and
 * database.current() is cleared.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchCommand extends PagedCommand implements TabCompleter {
   /**
    * Filled by the static block; entry 0 is the command name given to PagedCommand, and entry 1 is
    * placed between the two names in the log line written when a target's name is null.
    */
   private static String[] strings;
   protected static int mode;
   protected static boolean disabled;

   static {
      initStrings();
   }

   private static final void initStrings() {
      boolean disabled = SearchCommand.disabled;
      if (!disabled) {
         strings = new String[]{StringCodec.decode("", -292727910), StringCodec.decode("", -265393178)};
         if (!disabled) {
            return;
         }
      }
   }

   /**
    * Returns null while Dispatcher.currentMode() is 0 or disabled is set, otherwise the shared
    * Messages.usage text.
    */
   @Override
   public CharSequence usage() {
      int currentMode = Dispatcher.currentMode();
      boolean disabled = SearchCommand.disabled;
      if (currentMode == 0 || disabled || disabled) {
         return null;
      }
      return Messages.usage;
   }

   /**
    * Forwards all four arguments unchanged to Dispatcher.display only when
    * Dispatcher.currentFlags() is 0 and disabled is clear; otherwise it does nothing.
    */
   @Override
   public void execute(Permission sender, String[] args, List rawArgs, AbstractCommand label) {
      int flags = Dispatcher.currentFlags();
      boolean disabled = SearchCommand.disabled;
      if (flags == 0 && !disabled && !disabled) {
         Dispatcher.display(this, sender, args, rawArgs, label);
         if (!disabled) {
            return;
         }
      }
   }

   /**
    * Returns the fixed value -880690857 while the current mode is 0 or disabled is set, otherwise
    * whatever Dispatcher.completeArgs computes; listPage also calls this with an empty collection
    * and uses the result as the page it searches.
    */
   @Override
   public int complete(AbstractCommand sender, String[] prev, Collection rawArgs) {
      int currentMode = Dispatcher.currentMode();
      boolean disabled = SearchCommand.disabled;
      if (currentMode == 0 || disabled || disabled) {
         return -880690857;
      }
      return Dispatcher.completeArgs(this, sender, prev, rawArgs);
   }

   /**
    * Runs the search only when Dispatcher.currentFlags() is 0. Any Throwable escaping the body,
    * checked or not, goes through rethrow at the end, so an SQLException the database does not
    * handle reaches the caller unchanged even though no exception is declared here.
    */
   @Override
   public void listPage(CommandSender2 sender, String[] prev) {
      try {
         int flags = Dispatcher.currentFlags();
         boolean disabled = SearchCommand.disabled;
         if (flags == 0 && !disabled) {
            int mode = SearchCommand.mode;
            if (!disabled && !disabled) {
               // Arguments are checked against the count 2 before prev is read anywhere else; if
               // this throws, no storage has been opened yet.
               Diagnostics.requireArgs(this, prev, null, 2, null);
               if (!disabled && !disabled) {
                  // The value named page is the int returned by this class's own complete, called
                  // with a fresh empty collection from Lists.create(); it is reused unchanged for
                  // every ContextType query below.
                  int page = complete(this, prev, Lists.create());
                  if (!disabled && !disabled) {
                     // The requested name comes from ArrayAccess.element(prev) and is resolved
                     // before the database is touched; targetName is kept for the log line below.
                     String targetName = Diagnostics.resolveTarget(this, (String) ArrayAccess.element(prev));
                     if (!disabled && !disabled) {
                        // database() supplies the open, current and handleError calls that the
                        // rest of this method relies on.
                        ConfigProvider database = database();
                        if (!disabled && !disabled) {
                           boolean readOnly = false;
                           if (!disabled && !disabled) {
                              if (!disabled) {
                                 finished: {
                                    handled: {
                                       try {
                                          try {
                                             if (false) {
                                                throw (SQLException) null;
                                             }
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             // The storage is opened with readOnly false; if open
                                             // throws, nothing has been set in database.current()
                                             // yet, but the outer catch still calls remove.
                                             Storage storage = database.open(readOnly);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             // Each exit path that follows, whether success, a
                                             // handled SQLException or a propagating error, undoes
                                             // this with database.current().remove().
                                             database.current().set(storage);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             Closeable closeable = storage;
                                             if (disabled) {
                                                return;
                                             }
                                             // failure stays null on success and holds the caught
                                             // error otherwise; closeFinally receives it together
                                             // with the storage on both paths.
                                             Throwable failure = null;
                                             if (disabled) {
                                                return;
                                             }
                                             body: {
                                                try {
                                                   try {
                                                      if (!disabled) {
                                                         Storage session = (Storage) closeable;
                                                         if (!disabled && !disabled) {
                                                            if (!disabled && !disabled) {
                                                               if (!disabled && !disabled) {
                                                                  if (!disabled && !disabled) {
                                                                     Permission target = Diagnostics.lookupTarget(this, targetName, false);
                                                                     if (!disabled && !disabled) {
                                                                        // resolvedName, not targetName, is the name used for
                                                                        // every record query, so the two can differ.
                                                                        String resolvedName = target.getName();
                                                                        if (!disabled) {
                                                                           // an unresolved target is logged and rejected
                                                                           try {
                                                                              resolvedName.getClass();
                                                                           } catch (NullPointerException missing) {
                                                                              if (!disabled) {
                                                                                 // The log line joins the requested name, strings[1]
                                                                                 // and the target's name, then AccessDeniedException
                                                                                 // aborts the search; the catch blocks still close
                                                                                 // the storage and clear database.current() before it
                                                                                 // propagates.
                                                                                 BaseTask.logger.log(targetName + strings[1] + target.getName());
                                                                                 if (!disabled) {
                                                                                    throw new AccessDeniedException();
                                                                                 }
                                                                              }
                                                                              return;
                                                                           }
                                                                           if (!disabled) {
                                                                              if (!disabled && !disabled) {
                                                                                 // The server filter is derived from the sender and
                                                                                 // prev and is applied to every ContextType query.
                                                                                 String server = Diagnostics.resolveServer(this, sender, prev);
                                                                                 if (!disabled && !disabled) {
                                                                                    // One query runs per ContextType.all() entry; for an
                                                                                    // empty array the loop ends at once and an empty
                                                                                    // list is displayed.
                                                                                    ContextType[] types = ContextType.all();
                                                                                    if (!disabled && !disabled) {
                                                                                       if (!disabled && !disabled) {
                                                                                          if (!disabled) {
                                                                                             // found is an ArrayList filled by Lists.addAll once
                                                                                             // per type, in the order all() returns the types.
                                                                                             Collection found = new ArrayList<>();
                                                                                             if (!disabled && !disabled) {
                                                                                                if (!disabled && !disabled) {
                                                                                                   if (!disabled) {
                                                                                                      int length = types.length;
                                                                                                      if (!disabled) {
                                                                                                         int index = 0;
                                                                                                         if (!disabled) {
                                                                                                            // collect the matches of every context type
                                                                                                            while (!disabled) {
                                                                                                               // index counts from 0 up to length, and reaching
                                                                                                               // length falls through to the merge below instead of
                                                                                                               // returning; with three types, queries run for
                                                                                                               // indexes 0, 1 and 2, and the check at index 3 moves
                                                                                                               // on to Lists.toList.
                                                                                                               if (index < length) {
                                                                                                                  if (!disabled) {
                                                                                                                     ContextType type = types[index];
                                                                                                                     if (!disabled && !disabled) {
                                                                                                                        if (!disabled && !disabled) {
                                                                                                                           if (!disabled && !disabled) {
                                                                                                                              // Each query uses the same resolvedName, server and
                                                                                                                              // page, differing only in type.
                                                                                                                              Iterable matches = session.searchRecords(resolvedName, type, server, page);
                                                                                                                              if (!disabled && !disabled) {
                                                                                                                                 Lists.addAll(found, matches);
                                                                                                                                 if (!disabled && !disabled) {
                                                                                                                                    index++;
                                                                                                                                    if (!disabled && !disabled) {
                                                                                                                                       continue;
                                                                                                                                    }
                                                                                                                                    return;
                                                                                                                                 }
                                                                                                                              }
                                                                                                                              return;
                                                                                                                           }
                                                                                                                        }
                                                                                                                        return;
                                                                                                                     }
                                                                                                                  }
                                                                                                                  return;
                                                                                                               }
                                                                                                               if (!disabled) {
                                                                                                                  // The collected matches become the List handed to
                                                                                                                  // displayDefault; the target shown is the looked-up
                                                                                                                  // player, not the sender.
                                                                                                                  List merged = Lists.toList(found);
                                                                                                                  if (!disabled && !disabled) {
                                                                                                                     // displayDefault receives this command, the target,
                                                                                                                     // prev and the merged list, with null, 8 and null as
                                                                                                                     // fixed arguments.
                                                                                                                     Dispatcher.displayDefault(this, target, prev, merged, null, 8, null);
                                                                                                                     if (!disabled && !disabled && !disabled) {
                                                                                                                        Singleton unit = Singleton.INSTANCE;
                                                                                                                        if (!disabled && !disabled) {
                                                                                                                           // Leaving body here skips the catch blocks, so the
                                                                                                                           // storage is closed by the closeFinally call after
                                                                                                                           // the block, with failure still null.
                                                                                                                           break body;
                                                                                                                        }
                                                                                                                     }
                                                                                                                     return;
                                                                                                                  }
                                                                                                               }
                                                                                                               return;
                                                                                                            }
                                                                                                            return;
                                                                                                         }
                                                                                                      }
                                                                                                      return;
                                                                                                   }
                                                                                                }
                                                                                                return;
                                                                                             }
                                                                                          }
                                                                                          return;
                                                                                       }
                                                                                    }
                                                                                    return;
                                                                                 }
                                                                              }
                                                                              return;
                                                                           }
                                                                        }
                                                                        return;
                                                                     }
                                                                  }
                                                                  return;
                                                               }
                                                            }
                                                            return;
                                                         }
                                                      }
                                                      return;
                                                   } catch (Throwable error) {
                                                      if (!disabled) {
                                                         // The error is recorded before rethrowing so that
                                                         // the enclosing catch passes it to closeFinally.
                                                         failure = error;
                                                         if (!disabled) {
                                                            throw error;
                                                         }
                                                      }
                                                      return;
                                                   }
                                                } catch (Throwable error) {
                                                   if (!disabled && !disabled) {
                                                      // Closes the storage on the failing path, then
                                                      // rethrows the same error to the outer handlers.
                                                      Closeables.closeFinally(closeable, failure);
                                                      if (!disabled) {
                                                         throw error;
                                                      }
                                                   }
                                                   return;
                                                }
                                             }
                                             // Normal-path close, reached by leaving body with
                                             // failure still null.
                                             Closeables.closeFinally(closeable, failure);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                          } catch (SQLException sqlError) {
                                             if (!disabled && !disabled) {
                                                // handleError decides whether this SQLException is
                                                // absorbed: true ends the command after clearing
                                                // database.current(), while false rethrows it to the
                                                // outer catch, which clears database.current() and
                                                // rethrows again.
                                                if (!database.handleError(sqlError)) {
                                                   if (!disabled) {
                                                      throw sqlError;
                                                   }
                                                   return;
                                                }
                                                break handled;
                                             }
                                             return;
                                          }
                                       } catch (Throwable error) {
                                          if (!disabled && !disabled) {
                                             database.current().remove();
                                             if (!disabled) {
                                                throw error;
                                             }
                                          }
                                          return;
                                       }
                                       // Success path: database.current() is cleared after the
                                       // storage has been closed.
                                       database.current().remove();
                                       if (!disabled && !disabled) {
                                          break finished;
                                       }
                                       return;
                                    }
                                    if (disabled) {
                                       return;
                                    }
                                    // Handled-SQLException path: the slot is cleared here, since
                                    // leaving handled skips the success-path remove above.
                                    database.current().remove();
                                    if (disabled || disabled || disabled) {
                                       return;
                                    }
                                 }
                                 if (!disabled) {
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // rethrow lets any Throwable, checked ones included, leave this method without wrapping.
         throw rethrow(thrown);
      }
   }

   /**
    * strings[0], set by the static block before any constructor can run, is the command name
    * passed to PagedCommand along with the plugin.
    */
   public SearchCommand(Plugin2 plugin) {
      super(strings[0], plugin);
   }

   /**
    * Throws its argument through an unchecked cast to T, so it never returns; the RuntimeException
    * return type only lets callers write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
