/*
 * Chooses the name and message text for a reported action. resolveName gives a name that depends
 * on the plugin's mode. resolveText maps a ContextType through the ContextTypeMapping table to a
 * Messages constant, and resolveText$default fills in an omitted default message before delegating
 * to resolveText. Each method first checks a Config flag and the static halted flag and returns
 * null when they forbid work: resolveName needs Config.isActive(), and the two text methods need
 * Config.isSuspended() to be false.
 */
package welsara;

final class TextResolver {
   protected static int route;
   protected static boolean halted;

   private TextResolver() {
   }

   /**
    * The marker argument is not used; this constructor only delegates to the private one, giving
    * other classes a way to create an instance.
    */
   public TextResolver(SyntheticMarker marker) {
      this();
   }

   public final String resolveName(CommandSender2 sender, Plugin2 plugin) {
      boolean active = Config.isActive();
      boolean halted = TextResolver.halted;
      if (active && !halted) {
         int route = TextResolver.route;
         if (!halted) {
            l1: {
               // When route is 0, or not between 1 and 5, control falls through to the name
               // lookup; routes 1 to 5 enter a loop over state values in which every branch
               // continues, so the lookup is not reached.
               if (route != 0) {
                  if (!halted && !halted) {
                     int state;
                     switch (route) {
                        case 0:
                           {
                              int marker = 1;
                              if (!active) {
                                 state = 0;
                                 break;
                              }
                              state = 4;
                              break;
                           }
                        case 1:
                           state = 0;
                           break;
                        case 2:
                           state = 1;
                           break;
                        case 3:
                           state = 2;
                           break;
                        case 4:
                           state = 3;
                           break;
                        case 5:
                           state = 4;
                           break;
                        default:
                           break l1;
                     }
                     while (true) {
                        switch (state) {
                           case 0:
                              {
                                 int marker = 5;
                                 if (!active) {
                                    state = 1;
                                    continue;
                                 }
                                 state = 2;
                                 continue;
                              }
                           case 1:
                              {
                                 int marker = 1;
                                 if (!active) {
                                    state = 2;
                                    continue;
                                 }
                                 state = 0;
                                 continue;
                              }
                           case 2:
                              {
                                 int marker = 4;
                                 if (!active) {
                                    state = 3;
                                    continue;
                                 }
                                 state = 0;
                                 continue;
                              }
                           case 3:
                              {
                                 int marker = 3;
                                 if (!active) {
                                    state = 4;
                                    continue;
                                 }
                                 state = 0;
                                 continue;
                              }
                           default:
                              {
                                 int marker = 1;
                                 state = 2;
                                 continue;
                              }
                        }
                     }
                  }
                  return null;
               }
            }
            if (!halted && !halted) {
               // The component is fetched before the mode is inspected, so getComponent is called
               // for every mode even though only mode 0 reads it.
               SenderComponent component = plugin.getComponent(SenderComponent.class);
               if (!halted && !halted) {
                  byte playerMode = plugin.getMode();
                  if (!halted && !halted) {
                     String name;
                     // Mode 0 takes the name from the component's CommandInfo and gives null when
                     // there is none; mode 1 uses the sender's own name.
                     if (playerMode == 0) {
                        if (halted) {
                           return null;
                        }
                        CommandInfo info = component.getInfo();
                        if (halted) {
                           return null;
                        }
                        if (info == null) {
                           if (halted) {
                              return null;
                           }
                           name = null;
                        } else {
                           name = info.getName();
                        }
                     } else {
                        // Any mode other than 0 or 1 is reported through ErrorReporter and then
                        // raises UnmatchedBranchException, so callers see an exception rather than
                        // null for an unknown mode.
                        if (playerMode != 1) {
                           ErrorReporter.report();
                           throw new UnmatchedBranchException();
                        }
                        name = sender.getName();
                     }
                     return name;
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * playerMode selects between two sets of messages; defaultMessage is consulted only when
    * playerMode is false.
    */
   public final CharSequence resolveText(boolean playerMode, ContextType context, Messages defaultMessage) {
      boolean suspended = Config.isSuspended();
      boolean halted = TextResolver.halted;
      if (!suspended && !halted) {
         int route = TextResolver.route;
         if (!halted && !halted) {
            CharSequence sequence;
            if (playerMode) {
               if (halted) {
                  return null;
               }
               l1: {
                  // When route is 0, or outside 1 to 3, control falls through to the table lookup;
                  // routes 1 to 3 cycle among states without leaving the loop.
                  if (route != 0) {
                     if (!halted && !halted) {
                        int state;
                        switch (route) {
                           case 0:
                              state = 0;
                              break;
                           case 1:
                              state = 1;
                              break;
                           case 2:
                              state = 2;
                              break;
                           case 3:
                              state = 3;
                              break;
                           default:
                              break l1;
                        }
                        while (true) {
                           switch (state) {
                              case 0:
                                 {
                                    int marker = 3;
                                    if (suspended) {
                                       state = 1;
                                       continue;
                                    }
                                    state = 2;
                                    continue;
                                 }
                              case 1:
                                 {
                                    int marker = 0;
                                    if (suspended) {
                                       state = 2;
                                       continue;
                                    }
                                    state = 0;
                                    continue;
                                 }
                              case 2:
                                 {
                                    int marker = 3;
                                    if (suspended) {
                                       state = 3;
                                       continue;
                                    }
                                    state = 2;
                                    continue;
                                 }
                              default:
                                 {
                                    int marker = 2;
                                    state = 1;
                                    continue;
                                 }
                           }
                        }
                     }
                     return null;
                  }
               }
               if (halted) {
                  return null;
               }
               if (halted) {
                  return null;
               }
               // Relies on ContextTypeMapping having published its table; a null context fails
               // here on ordinal().
               int index = ContextTypeMapping.$SwitchMap$welsara$ContextType[context.ordinal()];
               if (halted) {
                  return null;
               }
               Messages text;
               // Player mode: a table value of 1 (BAN) gives IP_TEXT and 2 (MUTE) gives
               // PLAYER_TEXT. Anything else, including 3 for WARNING, 4 for KICK and 0 for
               // unmapped constants, gives GENERIC_TEXT.
               switch (index) {
                  case 1:
                     if (!halted) {
                        text = Messages.IP_TEXT;
                        break;
                     }
                     return null;
                  case 2:
                     text = Messages.PLAYER_TEXT;
                     break;
                  default:
                     text = Messages.GENERIC_TEXT;
                     break;
               }
               sequence = text;
            } else {
               Messages text;
               // Otherwise the default message also picks temporary versus permanent. For MUTE,
               // table value 2, passing TEMPORARY_TEXT yields PLAYER_TEMPORARY_TEXT and any other
               // message yields PLAYER_PERMANENT_TEXT. BAN does the same with the IP constants,
               // and every other context returns the given default unchanged.
               switch (ContextTypeMapping.$SwitchMap$welsara$ContextType[context.ordinal()]) {
                  case 1:
                     text = defaultMessage == Messages.TEMPORARY_TEXT ? Messages.IP_TEMPORARY_TEXT : Messages.IP_PERMANENT_TEXT;
                     break;
                  case 2:
                     text = defaultMessage == Messages.TEMPORARY_TEXT ? Messages.PLAYER_TEMPORARY_TEXT : Messages.PLAYER_PERMANENT_TEXT;
                     break;
                  default:
                     text = defaultMessage;
                     break;
               }
               sequence = text;
            }
            // Each chosen Messages constant is returned directly as the CharSequence result, so
            // Messages must implement CharSequence.
            return sequence;
         }
      }
      return null;
   }

   /**
    * Fills in an omitted argument: bit value 4 in mask means defaultMessage was not supplied and
    * is replaced with DEFAULT_TEXT, while playerMode and context are passed through as given. The
    * trailing Object is never read. The resolver must be non-null, because its resolveText is
    * called directly.
    */
   public static CharSequence resolveText$default(TextResolver resolver, boolean playerMode, ContextType context, Messages defaultMessage, int mask, Object unused) {
      boolean suspended = Config.isSuspended();
      boolean halted = TextResolver.halted;
      if (!suspended && !halted) {
         int route = TextResolver.route;
         if (!halted && !halted) {
            // For example, a mask of 4 or 5 replaces the caller's defaultMessage, while a mask of
            // 0 or 3 keeps it.
            if ((mask & 4) != 0) {
               if (halted) {
                  return null;
               }
               defaultMessage = Messages.DEFAULT_TEXT;
               if (halted) {
                  return null;
               }
               l1: {
                  // Routes 1 and 2 stay in a loop and never delegate; route 0 skips this block,
                  // and any other value continues to the call below.
                  if (route != 0) {
                     if (!halted && !halted) {
                        switch (route) {
                           case 0:
                              if (!halted) {
                                 int marker = 1;
                                 if (!halted) {
                                    break;
                                 }
                              }
                              return null;
                           case 1:
                              while (!halted) {
                                 int marker = 2;
                                 if (halted) {
                                    return null;
                                 }
                              }
                              return null;
                           case 2:
                              break;
                           default:
                              break l1;
                        }
                        while (!halted) {
                           int marker = 2;
                           if (halted) {
                              return null;
                           }
                        }
                     }
                     return null;
                  }
               }
               if (halted) {
                  return null;
               }
            }
            if (!halted) {
               return resolver.resolveText(playerMode, context, defaultMessage);
            }
         }
      }
      return null;
   }
}
