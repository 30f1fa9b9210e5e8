/*
 * Supplies online-player information from the Bukkit server of the plugin it is built with, as a
 * PlayerSource. countPlayers and listPlayers both require BukkitPlugin.isReady() to be true and
 * the static stopped flag to be false, then read getOnlinePlayers() from the server. listPlayers
 * also converts each Bukkit Player through the plugin's wrapPlayer, and the static phase field
 * decides whether it hands back the finished array or enters a loop with no exit. A static tag
 * string is kept through setTag and getTag, and refresh does no work.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import org.bukkit.entity.Player;

@ProviderType(value = 0)
class DebugLog extends PlayerSource {
   /**
    * Shared by every instance. Each method copies it once into a local, so a change takes effect
    * only on the next call.
    */
   protected static boolean stopped;
   /**
    * Read only by listPlayers, after the array is filled: 0, a negative value or anything above 13
    * lets the array be returned, while 1 to 13 lead into loops that do not end.
    */
   protected static int phase;
   /**
    * Static and shared by all instances. It starts as null and changes only through setTag.
    */
   private static String tag;

   public DebugLog(Plugin2 parent) {
      super(parent);
   }

   /**
    * Has no effect in any case: the readiness and stopped checks lead only to an empty statement,
    * so calling it changes nothing that countPlayers or listPlayers later read.
    */
   @Override
   public void refresh() {
      boolean ready = BukkitPlugin.isReady();
      boolean halted = stopped;
      if (ready) {
         if (!halted) {
            if (!halted) {
               ;
            }
         }
      }
   }

   /**
    * Returns the current size of the server's online-player collection. If the plugin is not ready
    * or stopped is set, it returns the fixed negative value at the end instead. A collection size
    * is never negative, so a negative result can only come from that fallback.
    */
   @Override
   public int countPlayers() {
      boolean ready = BukkitPlugin.isReady();
      boolean halted = stopped;
      if (ready) {
         if (!halted) {
            int currentPhase = phase;
            if (!halted) {
               if (!halted) {
                  // this.plugin is cast to BukkitPlugin, so a plugin of any other type makes this
                  // method throw ClassCastException.
                  Collection onlinePlayers = ((BukkitPlugin)this.plugin).getServer().getOnlinePlayers();
                  if (!halted) {
                     if (!halted) {
                        return onlinePlayers.size();
                     }
                  }
               }
            }
         }
      }

      // Fallback when isReady() is false or stopped is true.
      return -367818453;
   }

   /**
    * Returns null when the plugin is not ready or stopped is set, and CommandSender2.EMPTY when
    * nobody is online. Otherwise it returns an array of exactly the online collection's size,
    * filled in that collection's iteration order, provided phase allows it. Like countPlayers, it
    * casts this.plugin to BukkitPlugin.
    */
   @Override
   public CommandSender2[] listPlayers() {
      boolean ready = BukkitPlugin.isReady();
      boolean halted = stopped;
      if (ready && !halted) {
         int currentPhase = phase;
         if (!halted && !halted) {
            Collection onlinePlayers = ((BukkitPlugin)this.plugin).getServer().getOnlinePlayers();
            if (!halted && !halted) {
               // The empty case returns CommandSender2.EMPTY instead of a new zero-length array,
               // and phase is not consulted on this path.
               if (onlinePlayers.isEmpty()) {
                  if (!halted) {
                     return CommandSender2.EMPTY;
                  }
               } else if (!halted) {
                  // The array is sized from the same collection that is then iterated, so each
                  // slot is filled exactly once while the collection is unchanged.
                  CommandSender2[] players = new CommandSender2[onlinePlayers.size()];
                  if (!halted && !halted) {
                     int index = 0;
                     if (!halted && !halted) {
                        Iterator iterator = onlinePlayers.iterator();
                        if (!halted) {
                           while (!halted) {
                              if (iterator.hasNext()) {
                                 if (!halted) {
                                    Player player = (Player)iterator.next();
                                    if (!halted && !halted) {
                                       // wrapPlayer turns each Bukkit Player into the plugin's
                                       // CommandSender2 form, and index advances once per element.
                                       // Example: three players online fill slots 0, 1 and 2 in
                                       // iterator order.
                                       players[index++] = this.plugin.wrapPlayer(player);
                                       if (!halted && !halted) {
                                          continue;
                                       }
                                       return null;
                                    }
                                 }
                                 return null;
                              }
                              if (!halted) {
                                 // Reached once the iterator is exhausted; the phase gate now
                                 // decides whether the filled array is returned. Phase 0 skips the
                                 // block, and a value outside 0 to 13 takes the default branch;
                                 // both go on to return the array.
                                 scramble: {
                                    if (currentPhase != 0) {
                                       if (!halted && !halted) {
                                          int state;
                                          resolved: {
                                             toFive: {
                                                // Cases pick a start state for the loop below: 3, 4
                                                // and 8 to 12 set it directly, 1 and 5 pass through
                                                // toFive and start at 5, and 6, 7 and 13 leave the
                                                // switch and start at 0. Case 2 loops in place
                                                // without exit, and case 0 cannot be selected
                                                // because phase was already tested non-zero.
                                                switch (currentPhase) {
                                                   case 0:
                                                      state = 0;
                                                      break resolved;
                                                   case 1:
                                                      break toFive;
                                                   case 2:
                                                      while (!halted) {
                                                         int marker = 11;
                                                         if (halted) {
                                                            return null;
                                                         }
                                                      }
                                                      return null;
                                                   case 3:
                                                      state = 1;
                                                      break resolved;
                                                   case 4:
                                                      state = 2;
                                                      break resolved;
                                                   case 5:
                                                      if (!halted) {
                                                         int marker = 9;
                                                         if (!halted) {
                                                            break toFive;
                                                         }
                                                      }
                                                      return null;
                                                   case 6:
                                                      if (!halted) {
                                                         int marker = 11;
                                                         if (!halted) {
                                                            break;
                                                         }
                                                      }
                                                      return null;
                                                   case 7:
                                                      if (!halted) {
                                                         int marker = 9;
                                                         if (!halted) {
                                                            break;
                                                         }
                                                      }
                                                      return null;
                                                   case 8:
                                                      state = 3;
                                                      break resolved;
                                                   case 9:
                                                      state = 4;
                                                      break resolved;
                                                   case 10:
                                                      state = 5;
                                                      break resolved;
                                                   case 11:
                                                      state = 6;
                                                      break resolved;
                                                   case 12:
                                                      state = 7;
                                                      break resolved;
                                                   case 13:
                                                      break;
                                                   default:
                                                      break scramble;
                                                }
                                                if (!halted) {
                                                   int marker = 7;
                                                   if (!halted) {
                                                      state = 0;
                                                      break resolved;
                                                   }
                                                }
                                                return null;
                                             }
                                             if (halted) {
                                                return null;
                                             }
                                             int marker = 1;
                                             if (halted) {
                                                return null;
                                             }
                                             state = 5;
                                          }
                                          // No branch leaves this loop while halted is false: the
                                          // states cycle 0 to 3 to 5 to 6 to 7 to 4 to 1 to 2 and
                                          // back to 0. Example: phase 8 starts at state 3 and
                                          // visits 5, 6, 7, 4, 1, 2 and 0, then 3 again, so the
                                          // filled array is never returned on these paths.
                                          while (true) {
                                             switch (state) {
                                                case 0:
                                                   if (!halted) {
                                                      int marker = 8;
                                                      if (!halted) {
                                                         state = 3;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 1:
                                                   if (!halted) {
                                                      int marker = 1;
                                                      if (!halted) {
                                                         state = 2;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 2:
                                                   if (!halted) {
                                                      int marker = 7;
                                                      if (!halted) {
                                                         state = 0;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 3:
                                                   if (!halted) {
                                                      int marker = 0;
                                                      if (!halted) {
                                                         state = 5;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 4:
                                                   if (!halted) {
                                                      int marker = 2;
                                                      if (!halted) {
                                                         state = 1;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 5:
                                                   if (!halted) {
                                                      int marker = 9;
                                                      if (!halted) {
                                                         state = 6;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                case 6:
                                                   if (!halted) {
                                                      int marker = 5;
                                                      if (!halted) {
                                                         state = 7;
                                                         continue;
                                                      }
                                                   }
                                                   return null;
                                                default:
                                                   if (!halted) {
                                                      int marker = 10;
                                                      if (!halted) {
                                                         state = 4;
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
                                 // Returns the filled array on the phase 0 path and on the
                                 // out-of-range path taken through the default branch.
                                 if (!halted) {
                                    return players;
                                 }
                              }
                              return null;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when isReady() is false or stopped is true.
      return null;
   }

   /**
    * Replaces the tag shared by every instance; any value, null included, is stored as given.
    */
   public static void setTag(String value) {
      tag = value;
   }

   /**
    * Returns the current shared tag, which stays null until setTag is called.
    */
   public static String getTag() {
      return tag;
   }

   static {
      // Runs at class initialization, while tag still holds its default null, so the condition is
      // false and setTag is not called at that point.
      if (getTag() != null) {
         setTag("");
      }

   }
}
