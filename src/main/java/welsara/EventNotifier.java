/*
 * Connects punishment records to the event API. It turns a Punishment into an Entry, looks up the
 * listeners held by the Events registry, and hands delivery to the plugin through task objects.
 * The fire methods call a single listener and send any Throwable it raises to logError. Each
 * public method and listeners() first require Cache.getStrings() to be non-null and disabled to be
 * false, copying disabled into a local, and otherwise do nothing or return null. Methods that read
 * phase do their main work only when phase is 0 or lies outside the cases their switch names. The
 * single instance and the message strings are prepared once in the static initializer.
 */
package welsara;

import java.util.Collection;
import java.util.Locale;

import welsara.api.Entry;
import welsara.api.Events;

/**
 * Final class with a private constructor, so the only object is the one the static initializer
 * stores in instance; callers reach it through that field.
 */
final class EventNotifier {
   /**
    * The single notifier, shared by all callers and also used by the notify methods for toEntry.
    * It stays null if disabled was true when the class initialized, because then neither strings
    * nor instance are created.
    */
   protected static final EventNotifier instance;
   /**
    * Five strings filled by initStrings. logError reads indexes 2 and 3 as log lines, and
    * listeners() uses index 4 as the message of the NullPointerException it throws, so the array
    * must hold at least five entries.
    */
   private static String[] messages;
   /**
    * Selector read at the start of each flow-controlled method. A value of 0 skips the switch and
    * runs the main path; values matched by a method's switch end in a return or a loop; any
    * unmatched value, negatives included, falls to the default and also runs the main path.
    */
   protected static int phase;
   /**
    * Global off switch. Every method copies it once into a local at entry, so changing it during a
    * call has no effect on that call.
    */
   protected static boolean disabled;

   static {
      // The static field is read before any assignment in this initializer, so its value at this
      // point decides whether setup happens at all.
      boolean off = disabled;
      EventNotifier created = null;
      if (!off) {
         // Strings must be loaded before the instance exists, because any method on the instance
         // may index into messages.
         initStrings();
         if (!off) {
            // The inner recheck reads the same local as the outer one, so it always agrees with
            // it; creation happens exactly when the strings were loaded.
            created = new EventNotifier();
         }
      }
      // Assigned once through a local, since a static final field must be definitely assigned on
      // every path of the initializer.
      instance = created;
   }

   /**
    * Logs a listener failure through the given plugin's logger. It writes messages[2] as a severe
    * line, then, depending on phase, adds messages[3] for Exception subclasses and prints the
    * stack trace. Nothing happens when the string cache is null or disabled is true.
    */
   public final void logError(Plugin2 plugin, Throwable e) {
      // Same entry guard as every other method: a null cache means the method silently does
      // nothing, and the throwable is dropped.
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            // Written before phase is examined, so this first severe line appears even when phase
            // later steers control into one of the loops below.
            plugin.getLogger().severe(messages[2]);
            if (!off) {
               flattened: {
                  // A phase of 0 skips this whole block and goes straight to the stack trace
                  // logging after the flattened label.
                  if (state != 0) {
                     if (!off) {
                        int toggle;
                        seeded: {
                           int step;
                           // Phase 1, 2, 4, 6 and 7 seed step for the loop below, 5 seeds toggle
                           // for the second loop, 3 spins in place, and any value outside 0 to 7
                           // breaks out to the normal logging path. Case 0 cannot be reached
                           // because state is already known to be nonzero.
                           switch(state) {
                           case 0:
                              toggle = 0;
                              break seeded;
                           case 1:
                              step = 0;
                              break;
                           case 2:
                              step = 1;
                              break;
                           case 3:
                              // With off fixed as false at this point, this loop keeps running
                              // until the thread is stopped; the inner return cannot trigger.
                              while (!off) {
                                 int marker = 1;
                                 if (off) {
                                    return;
                                 }
                              }
                              return;
                           case 4:
                              if (!off) {
                                 int marker = 0;
                                 if (!off) {
                                    step = 0;
                                    break;
                                 }
                              }
                              return;
                           case 5:
                              toggle = 1;
                              break seeded;
                           case 6:
                              if (!off) {
                                 int marker = 1;
                                 if (!off) {
                                    step = 1;
                                    break;
                                 }
                              }
                              return;
                           case 7:
                              step = 2;
                              break;
                           // Only phases outside the named cases reach here, for example a phase
                           // of 8 or -1, and they continue to the normal logging below.
                           default:
                              break flattened;
                           }

                           // never leaves once entered
                           while(true) {
                              // Step cycles 0 to 1 to 2 and back to 0; each return is guarded by a
                              // negation of off, which is false here, so no return is taken.
                              switch(step) {
                              case 0:
                                 if (!off) {
                                    int marker = 7;
                                    if (!off) {
                                       step = 1;
                                       continue;
                                    }
                                 }
                                 return;
                              case 1:
                                 if (!off) {
                                    int marker = 6;
                                    if (!off) {
                                       step = 2;
                                       continue;
                                    }
                                 }
                                 return;
                              default:
                                 if (!off) {
                                    int marker = 5;
                                    if (!off) {
                                       step = 0;
                                       continue;
                                    }
                                 }
                                 return;
                              }
                           }
                        }

                        // Entered from case 5 with toggle 1: the first pass sets toggle to 0, the
                        // next sets it back to 1, and so on, since off stays false and neither
                        // return nor break fires.
                        while(true) {
                           if (toggle != 0) {
                              if (!off) {
                                 int marker = 2;
                                 if (!off) {
                                    toggle = 0;
                                    continue;
                                 }
                              }
                              return;
                           }

                           if (off) {
                              return;
                           }

                           int marker = 4;
                           if (off) {
                              break;
                           }

                           toggle = 1;
                        }
                        return;
                     }
                     return;
                  }
               }

               // Normal path, reached when phase is 0 or outside 1 to 7.
               if (!off) {
                  // Only Exception subclasses get the second severe line; an Error or other
                  // non-Exception Throwable goes straight to the stack trace print.
                  if (e instanceof Exception) {
                     if (off) {
                        return;
                     }

                     plugin.getLogger().severe(messages[3]);
                     if (off) {
                        return;
                     }
                  }

                  if (!off) {
                     // The stack trace goes to the throwable's own standard error output, not to
                     // the plugin logger used for the two message lines.
                     e.printStackTrace();
                  }
               }
            }
         }
      }
   }

   /**
    * Builds an API Entry from a Punishment by copying each of its fields into an EntryImpl.
    * Returns null when the string cache is null or disabled is true, so callers of notify methods
    * may hand a null entry to a task if the cache disappears between checks.
    */
   public final Entry toEntry(Punishment punishment) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         // Phase 0 skips the switch and builds the entry; values 1 to 6 never return an entry, and
         // any other value falls to the default and builds it.
         int state = phase;
         if (!off) {
            flattened: {
               if (state != 0) {
                  if (!off) {
                     spin: {
                        third: {
                           fourth: {
                              fifth: {
                                 // Each named case jumps to a different labelled block, but every
                                 // block after the switch falls through the ones that follow it
                                 // and ends in the while loop after the spin label. Case 0 is
                                 // unreachable because state is nonzero here.
                                 switch(state) {
                                 case 0:
                                    break third;
                                 case 1:
                                    if (!off) {
                                       int marker = 5;
                                       if (!off) {
                                          break spin;
                                       }
                                    }
                                    return null;
                                 case 2:
                                    break fifth;
                                 case 3:
                                    break fourth;
                                 case 4:
                                    if (!off) {
                                       int marker = 2;
                                       if (!off) {
                                          break;
                                       }
                                    }
                                    return null;
                                 case 5:
                                    break spin;
                                 case 6:
                                    break;
                                 default:
                                    break flattened;
                                 }

                                 if (off) {
                                    return null;
                                 }

                                 int marker = 0;
                                 if (off) {
                                    return null;
                                 }
                              }

                              if (off) {
                                 return null;
                              }

                              int marker = 1;
                              if (off) {
                                 return null;
                              }
                           }

                           if (off) {
                              return null;
                           }

                           int marker = 5;
                           if (off) {
                              return null;
                           }
                        }

                        if (off) {
                           return null;
                        }

                        int marker = 5;
                        if (off) {
                           return null;
                        }
                     }

                     // Every matched phase ends here; off is false on this path, so the loop does
                     // not finish and the null return below is not reached from it.
                     while (!off) {
                        int marker = 1;
                        if (off) {
                           return null;
                        }
                     }
                  }
                  return null;
               }
            }

            // Main conversion path, taken for phase 0 and for phases outside 0 to 6.
            if (!off) {
               // Read into a local first so the first constructor argument is evaluated before the
               // many getter calls in the argument list.
               long duration = punishment.getDuration();
               // Type is lower-cased with the English locale so the result does not change with
               // the server's default locale, for example a type named BAN always becomes ban.
               // Type and reason are passed through toString, so both must be non-null or this
               // line throws NullPointerException; the other fields are passed as returned.
               return new EntryImpl(duration, punishment.getType().toString().toLowerCase(Locale.ENGLISH), punishment.getUuid(), punishment.getTarget(), punishment.getReason().toString(), punishment.getServer(), punishment.getOperator(), punishment.getScope(), punishment.getNote(), punishment.getStart(), punishment.getEnd(), punishment.isSilent(), punishment.isByIp(), punishment.isActive(), punishment.getRemovedBy(), punishment.getRemovalReason());
            }
         }
      }
      return null;
   }

   /**
    * Private so that the static initializer is the only place an instance is made.
    */
   private EventNotifier() {
   }

   /**
    * Fills messages with five decoded strings, each from StringDecoder.a with its own integer key.
    * When disabled is true nothing is assigned and messages stays null.
    */
   private static final void initStrings() {
      boolean off = disabled;
      if (!off) {
         // Order matters: logError reads index 2 and 3 and listeners() reads index 4, so positions
         // must stay as they are.
         messages = new String[]{StringDecoder.a("", 1827388983), StringDecoder.a("", 340289398), StringDecoder.a("", 1001276537), StringDecoder.a("", -1019159343), StringDecoder.a("", 1301693374)};
      }
   }

   /**
    * Tells every registered listener that a punishment was added. It fetches the listener
    * collection, and if it is non-empty converts the punishment once with toEntry and passes both
    * to an AddedNotifyTask run through plugin.execute. An empty collection means no conversion and
    * no task.
    */
   public final void notifyEntryAdded(final Plugin2 plugin, final Punishment punishment) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            // Fetched before phase is checked, so the registry lookup, and the
            // NullPointerException listeners() throws when Events.get() returns null, happen for
            // every phase.
            final Collection<Events.Listener> listeners = this.listeners();
            if (!off) {
               flattened: {
                  if (state != 0) {
                     if (!off) {
                        int step;
                        // Phases 1 to 6 map to the same step number; case 0 is unreachable since
                        // state is nonzero. Any other phase breaks to the normal path below.
                        switch(state) {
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
                        default:
                           break flattened;
                        }

                        // Cached is non-null on this path, so every step takes its non-null
                        // branch: for example step 0 goes to 2, and 2 keeps returning to 2, so the
                        // loop does not end.
                        while(true) {
                           switch(step) {
                           case 0: {
                              int marker = 3;
                              if (cached == null) {
                                 step = 1;
                                 continue;
                              }
                              step = 2;
                              continue;
                           }
                           case 1: {
                              int marker = 5;
                              step = 2;
                              continue;
                           }
                           case 2: {
                              int marker = 1;
                              if (cached == null) {
                                 step = 3;
                                 continue;
                              }
                              step = 2;
                              continue;
                           }
                           case 3: {
                              int marker = 6;
                              if (cached == null) {
                                 step = 4;
                                 continue;
                              }
                              step = 3;
                              continue;
                           }
                           case 4: {
                              int marker = 1;
                              if (cached == null) {
                                 step = 5;
                                 continue;
                              }
                              step = 0;
                              continue;
                           }
                           case 5: {
                              int marker = 5;
                              if (cached == null) {
                                 step = 6;
                                 continue;
                              }
                              step = 1;
                              continue;
                           }
                           default: {
                              int marker = 3;
                              step = 2;
                              continue;
                           }
                           }
                        }
                     }
                     return;
                  }
               }

               if (!off) {
                  int nonEmpty;
                  // Emptiness is checked first so a punishment with no one to hear about it is
                  // never converted.
                  if (!listeners.isEmpty()) {
                     if (off) {
                        return;
                     }
                     nonEmpty = 1;
                  } else {
                     nonEmpty = 0;
                  }

                  if (nonEmpty != 0) {
                     // Converted on the calling thread, before the task is scheduled, and the same
                     // Entry object is shared by all listeners in the collection.
                     final Entry entry = instance.toEntry(punishment);
                     // The plugin decides where and when the task runs; this method returns right
                     // after handing it over.
                     plugin.execute(new AddedNotifyTask(listeners, entry));
                  }
                  return;
               }
            }
         }
      }
   }

   /**
    * Delivers an entry-removed event to one listener. A Throwable thrown by the listener is caught
    * and reported through logError with the plugin from Config4.holder, so it does not reach this
    * method's caller. Runs the call only when phase is 0 or outside 1 to 11.
    */
   public final void fireEntryRemoved(Events.Listener listener, Entry entry) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            flattened: {
               if (state != 0) {
                  if (!off) {
                     int toggle;
                     spin: {
                        third: {
                           fourth: {
                              fifth: {
                                 sixth: {
                                    // Each of phases 1 to 11 jumps to a labelled block that ends
                                    // either in a plain spin loop or in the toggle loop after the
                                    // spin label; case 0 is unreachable here and any other phase
                                    // breaks to the listener call.
                                    switch(state) {
                                    case 0:
                                       break third;
                                    case 1:
                                       break fourth;
                                    case 2:
                                       if (!off) {
                                          int marker = 3;
                                          if (!off) {
                                             break fifth;
                                          }
                                       }
                                       return;
                                    case 3:
                                       toggle = 0;
                                       break spin;
                                    case 4:
                                       break sixth;
                                    case 5:
                                       if (!off) {
                                          int marker = 2;
                                          if (!off) {
                                             break sixth;
                                          }
                                       }
                                       return;
                                    case 6:
                                       break fifth;
                                    case 7:
                                       if (!off) {
                                          int marker = 9;
                                          if (!off) {
                                             break fourth;
                                          }
                                       }
                                       return;
                                    case 8:
                                       if (!off) {
                                          int marker = 7;
                                          if (!off) {
                                             break;
                                          }
                                       }
                                       return;
                                    case 9:
                                       if (!off) {
                                          int marker = 4;
                                          if (!off) {
                                             toggle = 0;
                                             break spin;
                                          }
                                       }
                                       return;
                                    case 10:
                                       toggle = 1;
                                       break spin;
                                    case 11:
                                       break;
                                    default:
                                       break flattened;
                                    }

                                    if (!off) {
                                       int marker = 0;
                                       if (!off) {
                                          break fourth;
                                       }
                                    }
                                    return;
                                 }

                                 while (!off) {
                                    int marker = 0;
                                    if (off) {
                                       return;
                                    }
                                 }
                                 return;
                              }

                              if (!off) {
                                 int marker = 11;
                                 if (!off) {
                                    break third;
                                 }
                              }
                              return;
                           }

                           while (!off) {
                              int marker = 1;
                              if (off) {
                                 return;
                              }
                           }
                           return;
                        }

                        if (off) {
                           return;
                        }

                        int marker = 4;
                        if (off) {
                           return;
                        }

                        toggle = 0;
                     }

                     // Toggle flips between 0 and 1 on each pass, because off is false on this
                     // path and the only exits depend on it being true.
                     while(true) {
                        if (toggle != 0) {
                           if (!off) {
                              int marker = 0;
                              if (!off) {
                                 toggle = 0;
                                 continue;
                              }
                           }
                           return;
                        }

                        if (off) {
                           return;
                        }

                        int marker = 9;
                        if (off) {
                           break;
                        }

                        toggle = 1;
                     }
                     return;
                  }
                  return;
               }
            }

            // Main path for phase 0 and any phase outside 1 to 11.
            try {
               if (off) {
                  return;
               }

               // Catching Throwable rather than Exception means even an Error from a listener is
               // logged instead of propagating.
               listener.entryRemoved(entry);
            } catch (Throwable e) {
               if (off) {
                  return;
               }

               // The plugin is looked up at failure time through the static holder, not passed in,
               // so the holder must be set before any listener can fail.
               this.logError(Config4.holder.getPlugin(), e);
            }
         }
      }
   }

   /**
    * Delivers a broadcast event with its sender and server to one listener, with no phase check.
    * Any Throwable from the listener goes to logError using the plugin held by Config4.holder, so
    * the caller never sees it.
    */
   public final void fireBroadcastSent(Events.Listener listener, String sender, String server) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         try {
            if (off) {
               return;
            }

            // Sender and server are passed as given; no null check is made on them here.
            listener.broadcastSent(sender, server);
         } catch (Throwable e) {
            if (off) {
               return;
            }

            // Same reporting path as the other fire methods, so every listener failure produces
            // the same log lines.
            this.logError(Config4.holder.getPlugin(), e);
         }
      }
   }

   /**
    * Tells every registered listener that a broadcast was sent. If the listener collection is
    * non-empty it schedules one BroadcastNotifyTask carrying that collection, the sender and the
    * server through plugin.execute; unlike the entry notifications nothing needs converting first.
    */
   public final void notifyBroadcastSent(final Plugin2 plugin, final String sender, final String server) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            // Looked up before the phase check, so the lookup and its possible
            // NullPointerException happen whatever phase holds.
            final Collection<Events.Listener> listeners = this.listeners();
            if (!off) {
               flattened: {
                  if (state != 0) {
                     if (!off) {
                        int step;
                        // Phases 1 to 6 choose the starting step; case 0 is unreachable and other
                        // values break out to the scheduling code.
                        switch(state) {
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
                        default:
                           break flattened;
                        }

                        // With cached known to be non-null, steps run 0 to 6 to 2 to 4 to 5 to 2,
                        // and that cycle repeats without reaching the return after the loop.
                        while(true) {
                           switch(step) {
                           case 0: {
                              int marker = 0;
                              if (cached == null) {
                                 step = 1;
                                 continue;
                              }
                              step = 6;
                              continue;
                           }
                           case 1: {
                              int marker = 1;
                              if (cached == null) {
                                 step = 2;
                                 continue;
                              }
                              step = 4;
                              continue;
                           }
                           case 2: {
                              int marker = 1;
                              if (cached == null) {
                                 step = 3;
                                 continue;
                              }
                              step = 4;
                              continue;
                           }
                           case 3: {
                              int marker = 1;
                              if (cached == null) {
                                 step = 4;
                                 continue;
                              }
                              step = 0;
                              continue;
                           }
                           case 4: {
                              int marker = 1;
                              step = 5;
                              continue;
                           }
                           case 5: {
                              int marker = 4;
                              if (cached == null) {
                                 step = 6;
                                 continue;
                              }
                              step = 2;
                              continue;
                           }
                           default: {
                              int marker = 6;
                              step = 2;
                              continue;
                           }
                           }
                        }
                     }
                     return;
                  }
               }

               if (!off) {
                  int nonEmpty;
                  // An empty collection skips scheduling entirely, so no task is created when
                  // nobody is registered.
                  if (!listeners.isEmpty()) {
                     if (off) {
                        return;
                     }
                     nonEmpty = 1;
                  } else {
                     nonEmpty = 0;
                  }

                  if (nonEmpty != 0) {
                     // The collection object returned by listeners() is handed to the task as it
                     // is, so the task sees that same collection.
                     plugin.execute(new BroadcastNotifyTask(listeners, sender, server));
                  }
                  return;
               }
            }
         }
      }
   }

   /**
    * Tells every registered listener that a punishment was removed. Mirrors notifyEntryAdded: a
    * non-empty listener collection causes one toEntry conversion and one RemovedNotifyTask run
    * through plugin.execute.
    */
   public final void notifyEntryRemoved(final Plugin2 plugin, final Punishment punishment) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            final Collection<Events.Listener> listeners = this.listeners();
            if (!off) {
               flattened: {
                  if (state != 0) {
                     if (!off) {
                        int step;
                        // Phases 1 to 6 set the starting step; case 0 is unreachable and any other
                        // value breaks to the normal path.
                        switch(state) {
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
                        default:
                           break flattened;
                        }

                        // Cached is non-null here, so for example step 0 goes to 1 and step 1 goes
                        // back to 0, repeating without end.
                        while(true) {
                           switch(step) {
                           case 0: {
                              int marker = 6;
                              step = 1;
                              continue;
                           }
                           case 1: {
                              int marker = 3;
                              if (cached == null) {
                                 step = 2;
                                 continue;
                              }
                              step = 0;
                              continue;
                           }
                           case 2: {
                              int marker = 3;
                              step = 3;
                              continue;
                           }
                           case 3: {
                              int marker = 5;
                              if (cached == null) {
                                 step = 4;
                                 continue;
                              }
                              step = 1;
                              continue;
                           }
                           case 4: {
                              int marker = 0;
                              if (cached == null) {
                                 step = 5;
                                 continue;
                              }
                              step = 0;
                              continue;
                           }
                           case 5: {
                              int marker = 5;
                              if (cached == null) {
                                 step = 6;
                                 continue;
                              }
                              step = 1;
                              continue;
                           }
                           default: {
                              int marker = 1;
                              step = 1;
                              continue;
                           }
                           }
                        }
                     }
                     return;
                  }
               }

               if (!off) {
                  int nonEmpty;
                  // Checked before conversion so removal of a punishment with no listeners costs
                  // only the lookup.
                  if (!listeners.isEmpty()) {
                     if (off) {
                        return;
                     }
                     nonEmpty = 1;
                  } else {
                     nonEmpty = 0;
                  }

                  if (nonEmpty != 0) {
                     // The entry reflects the punishment's fields at this moment, including
                     // removedBy and removalReason, since toEntry reads them now rather than when
                     // the task runs.
                     final Entry entry = instance.toEntry(punishment);
                     // Scheduled through the plugin like the other notifications; this method does
                     // not wait for delivery.
                     plugin.execute(new RemovedNotifyTask(listeners, entry));
                  }
                  return;
               }
            }
         }
      }
   }

   /**
    * Delivers an entry-added event to one listener with no phase check, catching any Throwable and
    * reporting it through logError with the plugin from Config4.holder.
    */
   public final void fireEntryAdded(Events.Listener listener, Entry entry) {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         try {
            if (off) {
               return;
            }

            // Listener exceptions stop here, so a failing listener does not prevent the caller
            // from continuing.
            listener.entryAdded(entry);
         } catch (Throwable e) {
            if (off) {
               return;
            }

            this.logError(Config4.holder.getPlugin(), e);
         }
      }
   }

   /**
    * Returns the listener collection held by the Events registry. It requires Events.get() to be
    * non-null, throwing a NullPointerException carrying messages[4] otherwise, and requires that
    * object to be a ListenerRegistry. Returns null when the cache is null or disabled is true.
    */
   private final Collection listeners() {
      String[] cached = Cache.getStrings();
      boolean off = disabled;
      if (cached != null && !off) {
         int state = phase;
         if (!off) {
            flattened: {
               if (state != 0) {
                  if (!off) {
                     int step;
                     // Phases 1, 2 and 3 start the step loop below; case 0 is unreachable and any
                     // other phase breaks to the registry lookup.
                     switch(state) {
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
                        if (!off) {
                           int marker = 3;
                           if (!off) {
                              step = 0;
                              break;
                           }
                        }
                        return null;
                     default:
                        break flattened;
                     }

                     // Steps run 0 to 2 to 1 to 0 with off false, so none of the null returns
                     // inside the loop is taken.
                     while(true) {
                        switch(step) {
                        case 0:
                           if (!off) {
                              int marker = 2;
                              if (!off) {
                                 step = 2;
                                 continue;
                              }
                           }
                           return null;
                        case 1:
                           if (!off) {
                              int marker = 1;
                              if (!off) {
                                 step = 0;
                                 continue;
                              }
                           }
                           return null;
                        default:
                           if (!off) {
                              int marker = 2;
                              if (!off) {
                                 step = 1;
                                 continue;
                              }
                           }
                           return null;
                        }
                     }
                  }
                  return null;
               }
            }

            if (!off) {
               // Main lookup path, reached when phase is 0 or outside 1 to 3.
               Events events = Events.get();
               if (!off) {
                  try {
                     // Calling getClass on the reference is a null check: it throws
                     // NullPointerException only when Events.get() returned null.
                     events.getClass();
                  } catch (NullPointerException e) {
                     if (!off) {
                        // Replaces the bare exception with one carrying a readable message, so the
                        // failure explains itself in logs.
                        throw new NullPointerException(messages[4]);
                     }
                     return null;
                  }

                  if (!off) {
                     // The cast throws ClassCastException if the registry returned by Events.get()
                     // is not a ListenerRegistry; the collection is returned as the registry
                     // provides it.
                     return ((ListenerRegistry)events).getListeners();
                  }
               }
            }
         }
      }
      // Reached only when the entry guard fails, that is when the string cache is null or disabled
      // is true.
      return null;
   }
}
