/*
 * Supplies a player name through the PlayerProvider API: provide either returns the name it was
 * given or builds one from the PROVIDER_NAME message, chosen by the configured name mode. The
 * constructor looks up Config2 from the plugin and, when Diagnostics.state() is null, puts a new
 * two-element array in Cache. provide and resolveName need Cache.get() to be non-null and the
 * static busy flag to be false, and return null otherwise. The static phase value sends each
 * method either to its normal work or into a next-driven loop.
 */
package welsara;

import welsara.api.PlayerProvider;

public final class PlayerNameProvider extends PlayerProvider {
   private final Plugin2 plugin;
   private final Config2 config;
   /**
    * Shared by all instances; only 0 or a value outside 1 to 4 lets the methods reach their normal
    * work.
    */
   protected static int phase;
   /**
    * When true, provide and resolveName return null. Each call copies it once at entry, so a
    * change during a call is not seen by that call.
    */
   protected static boolean busy;

   public PlayerNameProvider(Plugin2 plugin) {
      super();
      String[] cached = Cache.get();
      int phase = PlayerNameProvider.phase;
      dispatch: {
         // Only phase 0 or a value outside 1 to 4 reaches the field assignments below. Case 0 is
         // never selected here because phase is already non-zero.
         if(phase != 0) {
            int next;
            switch(phase) {
            case 0:
               next = 0;
               break;
            case 1:
               next = 1;
               break;
            case 2:
               next = 2;
               break;
            case 3:
               next = 3;
               break;
            case 4:
               next = 4;
               break;
            default:
               break dispatch;
            }

            // With cached null the cases go 0→1→2→3→4→3→4 and so on; with cached non-null, 0 stays
            // at 0, 2 goes to 0, and 1→4→3→1. No case leaves the loop.
            while(true) {
               switch(next) {
               case 0: {
                  int step = 1;
                  if(cached == null) {
                     next = 1;
                     continue;
                  }
                  next = 0;
                  continue;
               }
               case 1: {
                  int step = 1;
                  if(cached == null) {
                     next = 2;
                     continue;
                  }
                  next = 4;
                  continue;
               }
               case 2: {
                  int step = 4;
                  if(cached == null) {
                     next = 3;
                     continue;
                  }
                  next = 0;
                  continue;
               }
               case 3: {
                  int step = 0;
                  if(cached == null) {
                     next = 4;
                     continue;
                  }
                  next = 1;
                  continue;
               }
               default: {
                  int step = 3;
                  next = 3;
                  continue;
               }
               }
            }
         }
      }

      this.plugin = plugin;
      config = this.plugin.get(Config2.class);
      // A new String[2] goes into Cache only when Diagnostics.state() is null. Otherwise Cache
      // keeps whatever it held, possibly null, in which case provide returns null.
      if(Diagnostics.state() == null) {
         Cache.set(new String[2]);
      }
   }

   /**
    * Returns the given name unchanged when getNameMode() is -32768 or above. Below that it returns
    * resolveName() for phase 0 or outside 1 to 4; for example, nameMode -40000 with phase 0 gives
    * the resolved message. Returns null when Cache.get() is null or busy is true.
    */
   @Override
   public String provide(String name) {
      String[] cached = Cache.get();
      boolean busy = PlayerNameProvider.busy;
      if(cached != null && !busy) {
         int phase = PlayerNameProvider.phase;
         if(!busy && !busy) {
            if(config.getSettings().getNameMode() < -32768) {
               if(!busy && !busy) {
                  dispatch: {
                     if(phase != 0) {
                        if(!busy && !busy) {
                           int next;
                           // Cases 2 and 4 only pick a different starting next. Every case then
                           // enters the loop below, which cycles 0→1→2→0 and does not reach
                           // resolveName.
                           switch(phase) {
                           case 0:
                              next = 0;
                              break;
                           case 1:
                              next = 1;
                              break;
                           case 2:
                              if(!busy) {
                                 int step = 4;
                                 if(!busy) {
                                    next = 2;
                                    break;
                                 }
                              }
                              return null;
                           case 3:
                              next = 2;
                              break;
                           case 4:
                              if(!busy) {
                                 int step = 2;
                                 if(!busy) {
                                    next = 1;
                                    break;
                                 }
                              }
                              return null;
                           default:
                              break dispatch;
                           }

                           while(true) {
                              switch(next) {
                              case 0:
                                 if(!busy) {
                                    int step = 3;
                                    if(!busy) {
                                       next = 1;
                                       continue;
                                    }
                                 }
                                 return null;
                              case 1:
                                 if(!busy) {
                                    int step = 4;
                                    if(!busy) {
                                       next = 2;
                                       continue;
                                    }
                                 }
                                 return null;
                              default:
                                 if(!busy) {
                                    int step = 1;
                                    if(!busy) {
                                       next = 0;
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

                  // Reached for phase 0, which skips the dispatch block, or for a phase outside 0
                  // to 4, which leaves it by break dispatch.
                  if(!busy) {
                     return resolveName();
                  }
               }
            } else if(!busy) {
               // Name modes of -32768 and above keep the caller's name, including a null one.
               return name;
            }
         }
      }
      return null;
   }

   /**
    * Formats MessageKeys.PROVIDER_NAME, runs the text through Messages.format a second time, and
    * wraps that in String.valueOf, so the last return never gives null. A blank first result is
    * replaced by null before the second call.
    */
   private final String resolveName() {
      String[] cached = Cache.get();
      boolean busy = PlayerNameProvider.busy;
      if(cached != null && !busy) {
         int phase = PlayerNameProvider.phase;
         if(!busy && !busy) {
            String resolved = Messages.format(MessageKeys.PROVIDER_NAME, false, true);
            if(!busy && !busy) {
               // String.valueOf turns a null result into the text "null", which is not blank, so a
               // null from Messages.format takes the non-blank path.
               if(StringUtils.isBlank(String.valueOf(resolved))) {
                  if(busy) {
                     return null;
                  }

                  // Phase 0 skips this block, and a phase outside 0 to 4 leaves it by break
                  // dispatch. Phases 1 to 4 enter a while(!busy) loop and, with busy false, do not
                  // reach the null assignment.
                  dispatch: {
                     if(phase != 0) {
                        if(!busy && !busy) {
                           switch(phase) {
                           case 0:
                              while(!busy) {
                                 int step = 4;
                                 if(busy) {
                                    return null;
                                 }
                              }
                              return null;
                           case 1:
                              break;
                           case 2:
                              while(!busy) {
                                 int step = 4;
                                 if(busy) {
                                    return null;
                                 }
                              }
                              return null;
                           case 3:
                              while(!busy) {
                                 int step = 4;
                                 if(busy) {
                                    return null;
                                 }
                              }
                              return null;
                           case 4:
                              if(!busy) {
                                 int step = 1;
                                 if(!busy) {
                                    break;
                                 }
                              }
                              return null;
                           default:
                              break dispatch;
                           }

                           while(!busy) {
                              int step = 0;
                              if(busy) {
                                 return null;
                              }
                           }
                        }
                        return null;
                     }
                  }

                  if(busy) {
                     return null;
                  }

                  resolved = null;
                  if(busy) {
                     return null;
                  }
               }

               if(!busy) {
                  // The non-blank case formats the already formatted text again; for example, a
                  // first result of "Steve" is passed back into Messages.format with the same
                  // false and true flags.
                  return String.valueOf(Messages.format(resolved, false, true));
               }
            }
         }
      }
      return null;
   }
}
