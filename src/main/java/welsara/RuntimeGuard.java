/*
 * Wraps the Vault Permission and Chat services to answer permission checks, report the permission
 * provider's name, fetch chat prefixes and suffixes, and look up Bukkit service providers. The
 * static initializer fills the message table and then creates the single INSTANCE, so every
 * instance method can index decodedStrings. Each method reads the static key and disabled flag
 * once and does its real work only when key is null and disabled is false; otherwise it returns
 * false or null. Most methods take the Vault hooks from the permissionHook and chatHook fields of
 * the MessageSink component of Config4.INSTANCE.getCore(). A non-zero flowState sends a method
 * into a routing block instead of its main path.
 */
package welsara;

import java.util.Locale;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

@KindMarker(kind = 0)
final class RuntimeGuard {
   /**
    * Message table filled once by initStrings with 18 entries. Methods read fixed indexes 0 to 17
    * for a world comparison, permission nodes, exception messages, a log warning and fallback
    * return values.
    */
   private static String[] decodedStrings;
   /**
    * Gate for every instance method: each one proceeds only while this is null. It starts null,
    * and the static initializer only resets it when it already holds a value, so it stays null
    * until setKey stores a non-null value.
    */
   private static String key;
   /**
    * Routing selector. Each method copies it into a local before branching. At 0, a method takes
    * its main path; in hasPermission it is read only after a NoSuchMethodError.
    */
   protected static int flowState;
   /**
    * When true, every method returns false or null at its first check. Each method copies it into
    * a local once, so a change made while a call is running does not affect that call.
    */
   protected static boolean disabled;
   /**
    * Created only if disabled was false during class initialization, after the message table is in
    * place.
    */
   protected static RuntimeGuard INSTANCE;
   static final LabelResolver prefixResolver = new LabelResolver(true);

   static {
      // A null key is left null, which keeps the instance methods enabled; only an existing value
      // is overwritten.
      if(getKey() != null) {
         setKey("");
      }

      // The same local value is tested twice below, so both checks always agree within class
      // initialization.
      boolean disabled = RuntimeGuard.disabled;
      if(!disabled) {
         // Must run before INSTANCE is created, because every method indexes decodedStrings and
         // would fail on a null array.
         initStrings();
         if(!disabled) {
            INSTANCE = new RuntimeGuard();
         }
      }
   }

   /**
    * Private so that INSTANCE, built in the static initializer, is the only instance.
    */
   private RuntimeGuard() {}

   /**
    * Returns true when the player identified by uuid belongs to a configured bypass group, or
    * holds the general node in string 1, or holds the per-type node built from string 2 and the
    * lower-cased type. Any other outcome gives false. plugin is used only for its logger after a
    * NoSuchMethodError, and permissionHook must be a Vault Permission or the answer is false.
    */
   public final boolean hasPermission(Plugin2 plugin, String name, UUID uuid, String type, Object permissionHook, Config2 config) {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      // A non-null key or a set disabled flag skips everything and falls through to the final
      // return false.
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled && !disabled) {
            // A name that StringUtils.contains reports as containing '#' is rejected before any
            // Vault lookup.
            if(StringUtils.contains(name, '#', false, 2, null)) {
               if(!disabled) {
                  return false;
               }
            } else if(!disabled) {
               Permission permission;
               // Any hook that is not a Vault Permission, including null, ends up as a null
               // permission and the method returns false.
               if(permissionHook instanceof Permission) {
                  if(disabled) {
                     return false;
                  }

                  permission = (Permission)permissionHook;
               } else {
                  permission = null;
               }

               if(permission == null) {
                  return false;
               }

               // The uuid is resolved through BukkitCompat. If the result is not an OfflinePlayer,
               // the cast guard makes it null and the method returns false.
               Object found = BukkitCompat.INSTANCE.getOfflinePlayer(uuid);
               OfflinePlayer player = found instanceof OfflinePlayer?(OfflinePlayer)found:null;
               if(player == null) {
                  return false;
               }

               try {
                  String configuredWorld = config.getSettings().getVaultWorld();
                  // When the configured Vault world equals string 0, null is passed as the world,
                  // so the Vault checks below are not scoped to a named world. Any other value is
                  // passed as the world name.
                  String world = Preconditions.areEqual(configuredWorld, decodedStrings[0]) ? null : configuredWorld;
                  String[] bypassGroups = config.getSettings().getBypassGroups();
                  // members of any configured group pass without a node check
                  if(!(bypassGroups.length == 0) && permission.hasGroupSupport()) {
                     // This step is reached only when the bypass list is non-empty and the
                     // provider supports groups. For example, bypass groups {"admin"} and player
                     // groups {"default","admin"} return true on the second inner comparison,
                     // without checking any node.
                     String[] playerGroups = permission.getPlayerGroups(world, player);
                     for(String bypassGroup : bypassGroups) {
                        for(String playerGroup : playerGroups) {
                           if(StringUtils.equals(bypassGroup, playerGroup, true)) {
                              return true;
                           }
                        }
                     }
                  }

                  // The general node is checked first. When the player holds it, the per-type
                  // check is skipped and the result is true, even when type is null.
                  if(!permission.playerHas(world, player, decodedStrings[1])) {
                     String nodePrefix = decodedStrings[2];
                     // type is validated only after the general node fails. The exception thrown
                     // here is itself an Exception, so the catch below logs it and the method
                     // returns false instead of letting it escape.
                     if(type == null) {
                        throw new NullPointerException(decodedStrings[3]);
                     }

                     // Locale.ENGLISH keeps the lower-casing independent of the server's default
                     // locale, so letters such as 'I' always map to 'i'.
                     String lowerType = type.toLowerCase(Locale.ENGLISH);
                     Preconditions.checkNotNullExpressionValue(lowerType, decodedStrings[4]);
                     // Example: type "Chat" becomes "chat", and the node checked is the value
                     // stringPlus builds from string 2 and "chat".
                     if(!permission.playerHas(world, player, Preconditions.stringPlus(nodePrefix, lowerType))) {
                        return false;
                     }
                  }

                  // Reached only when either the general node or the per-type node was held.
                  return true;
               } catch (Exception e) {
                  if(!disabled && !disabled) {
                     Config2.logError(config, e, 0, 2, null);
                     if(!disabled && !disabled) {
                        return false;
                     }
                  }
               } catch (NoSuchMethodError e) {
                  if(!disabled) {
                     normalPath: {
                        // A non-zero flowState routes through the labeled blocks into the state
                        // loop below. Default, meaning any value outside 0 to 12, jumps past them
                        // to the error handling.
                        if(flowState != 0) {
                           if(!disabled && !disabled) {
                              int state;
                              loopEntry: {
                                 midRoute: {
                                    lowRoute: {
                                       innerRoute: {
                                          deepRoute: {
                                             // Traced through the labels: 3 and 9 enter the loop
                                             // at state 0, 6 enters at state 1, and every other
                                             // value from 1 to 12 ends at state 2. Cases 8 and 11
                                             // leave the switch, pass the two disabled checks and
                                             // reach the block that sets state 2.
                                             switch(flowState) {
                                             case 0:
                                                if(!disabled) {
                                                   int step = 5;
                                                   if(!disabled) {
                                                      break midRoute;
                                                   }
                                                }

                                                return false;
                                             case 1:
                                                if(!disabled) {
                                                   int step = 12;
                                                   if(!disabled) {
                                                      break innerRoute;
                                                   }
                                                }

                                                return false;
                                             case 2:
                                                break lowRoute;
                                             case 3:
                                                state = 0;
                                                break loopEntry;
                                             case 4:
                                                break midRoute;
                                             case 5:
                                                if(!disabled) {
                                                   int step = 10;
                                                   if(!disabled) {
                                                      break lowRoute;
                                                   }
                                                }

                                                return false;
                                             case 6:
                                                state = 1;
                                                break loopEntry;
                                             case 7:
                                                break deepRoute;
                                             case 8:
                                                if(!disabled) {
                                                   int step = 10;
                                                   if(!disabled) {
                                                      break;
                                                   }
                                                }

                                                return false;
                                             case 9:
                                                if(!disabled) {
                                                   int step = 10;
                                                   if(!disabled) {
                                                      state = 0;
                                                      break loopEntry;
                                                   }
                                                }

                                                return false;
                                             case 10:
                                                state = 2;
                                                break loopEntry;
                                             case 11:
                                                break;
                                             case 12:
                                                break innerRoute;
                                             default:
                                                break normalPath;
                                             }

                                             // Reached from cases 8 and 11 after the switch. It
                                             // leads into the step that sets state 2.
                                             if(disabled) {
                                                return false;
                                             }

                                             int step = 4;
                                             if(disabled) {
                                                return false;
                                             }
                                          }

                                          // Reached from case 7 and from the cases that fell out
                                          // of the switch. It sets state 2 before entering the
                                          // loop.
                                          if(!disabled) {
                                             int step = 3;
                                             if(!disabled) {
                                                state = 2;
                                                break loopEntry;
                                             }
                                          }

                                          return false;
                                       }

                                       // Reached from cases 1 and 12. The block after it sets
                                       // state 2.
                                       if(disabled) {
                                          return false;
                                       }

                                       int step = 7;
                                       if(disabled) {
                                          return false;
                                       }
                                    }

                                    // Reached from cases 2 and 5 and from the innerRoute path. It
                                    // sets state 2.
                                    if(!disabled) {
                                       int step = 11;
                                       if(!disabled) {
                                          state = 2;
                                          break loopEntry;
                                       }
                                    }

                                    return false;
                                 }

                                 // Reached from cases 4 and 0. It sets state 2 at the end.
                                 if(disabled) {
                                    return false;
                                 }

                                 int step = 7;
                                 if(disabled) {
                                    return false;
                                 }

                                 state = 2;
                              }

                              // While disabled stays false, the state cycles 2 → 0 → 1 → 2. Each
                              // case returns false only when disabled is true.
                              while(true) {
                                 switch(state) {
                                 case 0:
                                    if(!disabled) {
                                       int step = 2;
                                       if(!disabled) {
                                          state = 1;
                                          continue;
                                       }
                                    }

                                    return false;
                                 case 1:
                                    if(!disabled) {
                                       int step = 5;
                                       if(!disabled) {
                                          state = 2;
                                          continue;
                                       }
                                    }

                                    return false;
                                 default:
                                    if(!disabled) {
                                       int step = 2;
                                       if(!disabled) {
                                          state = 0;
                                          continue;
                                       }
                                    }

                                    return false;
                                 }
                              }
                           }

                           return false;
                        }
                     }

                     // Without routing, the error goes to config.handleError with code 1. A
                     // warning from string 5 is logged, and the Vault hook from
                     // config.getVaultHook() is marked disabled before the method returns false.
                     if(!disabled && !disabled) {
                        config.handleError((byte)1, e);
                        if(!disabled && !disabled) {
                           plugin.getLogger().warning(decodedStrings[5]);
                           if(!disabled && !disabled) {
                              config.getVaultHook().setDisabled(true);
                              if(!disabled && !disabled) {
                                 return false;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when the key gate or disabled flag stops the call, or when no earlier branch
      // returned.
      return false;
   }

   /**
    * Loads className with Class.forName and asks the ServicesManager of the core plugin's server
    * for its registration, returning the registered provider. It returns null when the class
    * cannot be loaded, no registration exists, the gate is closed, or routing is taken.
    */
   public final Object getServiceProvider(String className) {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled) {
            int state;
            outerLoop: {
               innerLoop: {
                  int innerState;
                  midRoute: {
                     routeA: {
                        routeB: {
                           routeC: {
                              routeD: {
                                 lookup: {
                                    try {
                                       if(!disabled) {
                                          if(flowState != 0) {
                                             // Both operands read the same local, so this is a
                                             // single disabled test.
                                             if(disabled || disabled) {
                                                return null;
                                             }

                                             // Traced through the labels: 1, 2 and 3 reach the
                                             // inner loop, while 4, 5, 6 and 7 reach the outer
                                             // loop. Default leaves only the switch, so any other
                                             // non-zero value falls through to the lookup exactly
                                             // as flowState 0 does.
                                             switch(flowState) {
                                             case 0:
                                                break innerLoop;
                                             case 1:
                                                break routeA;
                                             case 2:
                                                innerState = 0;
                                                break midRoute;
                                             case 3:
                                                innerState = 1;
                                                break midRoute;
                                             case 4:
                                                break routeC;
                                             case 5:
                                                state = 1;
                                                break outerLoop;
                                             case 6:
                                                break routeB;
                                             case 7:
                                                break routeD;
                                             default:
                                                break;
                                             }
                                          }

                                          if(!disabled && !disabled) {
                                             // Class.forName throws ClassNotFoundException for an
                                             // unknown name. A class that fails to link throws
                                             // NoClassDefFoundError. Both are caught below and
                                             // lead to the null return after the try.
                                             RegisteredServiceProvider registration = BukkitCompat.INSTANCE.toPlugin(Config4.INSTANCE.getCore())
                                                   .getServer().getServicesManager()
                                                   .getRegistration(Class.forName(className));
                                             if(!disabled && !disabled) {
                                                try {
                                                   // A null registration, meaning nothing is registered
                                                   // for that class, throws here. Since currentKey is
                                                   // null whenever this code runs, the catch breaks out
                                                   // of lookup and the method returns null.
                                                   registration.getClass();
                                                } catch (NullPointerException e) {
                                                   if(currentKey == null) {
                                                      break lookup;
                                                   }
                                                }

                                                if(!disabled && !disabled) {
                                                   return registration.getProvider();
                                                }
                                             }

                                             return null;
                                          }
                                       }

                                       return null;
                                    } catch (NoClassDefFoundError e) {
                                       if(disabled) {
                                          return null;
                                       }
                                    } catch (ClassNotFoundException e) {
                                       if(disabled) {
                                          return null;
                                       }
                                    }
                                 }

                                 // Shared exit for a missing registration and for both
                                 // class-loading errors.
                                 if(!disabled) {
                                    return null;
                                 }

                                 return null;
                              }

                              // Reached from case 7. It sets outer state 1.
                              if(!disabled) {
                                 int step = 7;
                                 if(!disabled) {
                                    state = 1;
                                    break outerLoop;
                                 }
                              }

                              return null;
                           }

                           // Reached from case 4. The block after it sets outer state 0.
                           if(disabled) {
                              return null;
                           }

                           int step = 5;
                           if(disabled) {
                              return null;
                           }
                        }

                        // Reached from cases 4 and 6. It enters the outer loop at state 0.
                        if(!disabled) {
                           int step = 6;
                           if(!disabled) {
                              state = 0;
                              break outerLoop;
                           }
                        }

                        return null;
                     }

                     // Reached from case 1. It enters the inner loop at innerState 1.
                     if(disabled) {
                        return null;
                     }

                     int step = 2;
                     if(disabled) {
                        return null;
                     }

                     innerState = 1;
                  }

                  // While disabled stays false, innerState alternates 1 → 0 → 1. The break to the
                  // null return is taken only when disabled is true.
                  while(true) {
                     if(innerState != 0) {
                        if(!disabled) {
                           int step = 5;
                           if(!disabled) {
                              innerState = 0;
                              continue;
                           }
                        }

                        return null;
                     }

                     if(disabled) {
                        return null;
                     }

                     int step = 5;
                     if(disabled) {
                        break;
                     }

                     innerState = 1;
                  }

                  return null;
               }

               // Reached from case 0. The outer loop starts at state 0.
               state = 0;
            }

            // While disabled stays false, state alternates 0 → 1 → 0. The break leads to return
            // null only when disabled is true.
            while(true) {
               if(state != 0) {
                  if(!disabled) {
                     int step = 4;
                     if(!disabled) {
                        state = 0;
                        continue;
                     }
                  }

                  return null;
               }

               if(disabled) {
                  return null;
               }

               int step = 6;
               if(disabled) {
                  break;
               }

               state = 1;
            }

            return null;
         }
      }

      return null;
   }

   /**
    * Returns a chat prefix for a UUID or an online Player. Fixed fallback strings are returned
    * when the target is null, a hook is missing, the player cannot be resolved, or Vault has no
    * player prefix. target must be a UUID or a Player; any other type fails the Player cast below
    * with ClassCastException.
    */
   public final String getPrefix(Object target) {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled && !disabled) {
            try {
               // Calling getClass on a null target throws NullPointerException. The catch turns
               // that into the fallback in string 8.
               target.getClass();
            } catch (NullPointerException e) {
               if(!disabled) {
                  return decodedStrings[8];
               }

               return null;
            }

            if(!disabled) {
               // Both Vault hooks are read from this one MessageSink component, so a hook must be
               // set there before the call for a real prefix to come back.
               MessageSink hooks = Config4.INSTANCE.getCore().getComponent(MessageSink.class);
               if(!disabled && !disabled) {
                  Object permissionHook = hooks.permissionHook;
                  if(!disabled) {
                     normalPath: {
                        // flowState 1 and 2 enter the inner loop, 3, 4 and 5 enter the state loop,
                        // and any other non-zero value takes the normal path. Case 0 also sets
                        // state 2 when the key is null.
                        if(flowState != 0) {
                           if(!disabled && !disabled) {
                              int state;
                              loopEntry: {
                                 int innerState;
                                 switch(flowState) {
                                 case 0: {
                                    int step = 3;
                                    if(currentKey != null) {
                                       innerState = 0;
                                       break;
                                    }

                                    state = 2;
                                    break loopEntry;
                                 }
                                 case 1:
                                    innerState = 0;
                                    break;
                                 case 2:
                                    innerState = 1;
                                    break;
                                 case 3:
                                    state = 0;
                                    break loopEntry;
                                 case 4:
                                    state = 1;
                                    break loopEntry;
                                 case 5:
                                    state = 2;
                                    break loopEntry;
                                 default:
                                    break normalPath;
                                 }

                                 // Leaving this loop needs a non-null key. With the null key the
                                 // gate guarantees, innerState settles at 0 and the loop keeps
                                 // cycling.
                                 while(true) {
                                    if(innerState != 0) {
                                       int step = 5;
                                       if(currentKey != null) {
                                          state = 0;
                                          break;
                                       }

                                       innerState = 0;
                                    } else {
                                       int step = 5;
                                       if(currentKey != null) {
                                          innerState = 1;
                                          continue;
                                       }

                                       innerState = 0;
                                    }
                                 }
                              }

                              // With a null key, state 0 moves to 2, 1 moves to 0 and 2 moves back
                              // to 0, so the loop alternates between 0 and 2.
                              while(true) {
                                 switch(state) {
                                 case 0: {
                                    int step = 4;
                                    if(currentKey != null) {
                                       state = 1;
                                       continue;
                                    }

                                    state = 2;
                                    continue;
                                 }
                                 case 1: {
                                    int step = 1;
                                    if(currentKey != null) {
                                       state = 2;
                                       continue;
                                    }

                                    state = 0;
                                    continue;
                                 }
                                 default: {
                                    int step = 4;
                                    state = 0;
                                    continue;
                                 }
                                 }
                              }
                           }

                           return null;
                        }
                     }

                     if(!disabled) {
                        Permission permission;
                        if(permissionHook instanceof Permission) {
                           if(disabled) {
                              return null;
                           }

                           permission = (Permission)permissionHook;
                        } else {
                           permission = null;
                        }

                        // Each missing piece has its own fallback: string 9 for no Permission hook
                        // and string 10 for no Chat hook.
                        if(permission == null) {
                           return decodedStrings[9];
                        }

                        Object chatHook = hooks.chatHook;
                        Chat chat = chatHook instanceof Chat?(Chat)chatHook:null;
                        if(chat == null) {
                           return decodedStrings[10];
                        }

                        if(target instanceof UUID) {
                           // A UUID is resolved to an OfflinePlayer. The prefix is then asked for
                           // with a null world, and strings 11 and 12 cover an unknown player and
                           // a missing prefix.
                           Object found = BukkitCompat.INSTANCE.getOfflinePlayer((UUID)target);
                           OfflinePlayer player = found instanceof OfflinePlayer?(OfflinePlayer)found:null;
                           if(player == null) {
                              return decodedStrings[11];
                           }

                           String playerPrefix = chat.getPlayerPrefix(null, player);
                           if(playerPrefix == null) {
                              return decodedStrings[12];
                           }

                           return playerPrefix;
                        }

                        // For an online Player, the player's own prefix wins. If it is null, the
                        // prefix of the player's primary group in the player's current world is
                        // returned, and that may itself be null.
                        String playerPrefix = chat.getPlayerPrefix((Player)target);
                        if(playerPrefix == null) {
                           return chat.getGroupPrefix(((Player)target).getWorld().getName(),
                                 permission.getPrimaryGroup((Player)target));
                        }

                        return playerPrefix;
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * Builds the 18 entries in one array and publishes it in a single assignment. Callers read
    * entries by position, so inserting or reordering entries shifts every later index used by the
    * other methods.
    */
   private static final void initStrings() {
      boolean disabled = RuntimeGuard.disabled;
      if(!disabled) {
         String[] strings = new String[]{StringDecoder.decode("", 658382339), StringDecoder.decode("", -1109308977), StringDecoder.decode("", 2046950589), StringDecoder.decode("", -1499437263), StringDecoder.decode("", -1104350145), StringDecoder.decode("", -519964065), StringDecoder.decode("", 1371775983), StringDecoder.decode("", -641566451), StringDecoder.decode("", 1317223852), StringDecoder.decode("", -247680693), StringDecoder.decode("", -1957051914), StringDecoder.decode("", 853583104), StringDecoder.decode("", 538449638), StringDecoder.decode("", 150818726), StringDecoder.decode("", 1381658857), StringDecoder.decode("", -1715463749), StringDecoder.decode("", 1329497534), StringDecoder.decode("", -1315976137)};
         decodedStrings = strings;
         if(!disabled) {
            return;
         }
      }
   }

   /**
    * Asks the Vault Permission hook from the MessageSink component whether player has node in
    * world. It returns false when the gate is closed, the hook is missing or routing is taken.
    * player must be an OfflinePlayer; null throws an exception whose message is string 6.
    */
   public final boolean checkPermission(Object player, String node, String world) {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled && !disabled) {
            MessageSink hooks = Config4.INSTANCE.getCore().getComponent(MessageSink.class);
            if(!disabled && !disabled) {
               Object permissionHook = hooks.permissionHook;
               if(!disabled && !disabled) {
                  normalPath: {
                     // flowState 1 to 4 map to states 0 to 3, and any other non-zero value takes
                     // the normal path. With a null key, case 0 starts at state 1.
                     if(flowState != 0) {
                        if(!disabled && !disabled) {
                           int state;
                           switch(flowState) {
                           case 0: {
                              int step = 0;
                              if(currentKey != null) {
                                 state = 0;
                                 break;
                              }

                              state = 1;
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
                           default:
                              break normalPath;
                           }

                           // With the null key the gate guarantees, the states cycle 0 → 3 → 2 → 1
                           // → 0. The moves that use a non-null key are never taken.
                           while(true) {
                              switch(state) {
                              case 0: {
                                 int step = 4;
                                 if(currentKey != null) {
                                    state = 1;
                                    continue;
                                 }

                                 state = 3;
                                 continue;
                              }
                              case 1: {
                                 int step = 3;
                                 if(currentKey != null) {
                                    state = 2;
                                    continue;
                                 }

                                 state = 0;
                                 continue;
                              }
                              case 2: {
                                 int step = 0;
                                 if(currentKey != null) {
                                    state = 3;
                                    continue;
                                 }

                                 state = 1;
                                 continue;
                              }
                              default: {
                                 int step = 4;
                                 state = 2;
                                 continue;
                              }
                              }
                           }
                        }

                        return false;
                     }
                  }

                  if(!disabled) {
                     Permission permission;
                     if(permissionHook instanceof Permission) {
                        if(disabled) {
                           return false;
                        }

                        permission = (Permission)permissionHook;
                     } else {
                        permission = null;
                     }

                     if(permission == null) {
                        return false;
                     }

                     if(player == null) {
                        // Thrown out of the method, because checkPermission has no catch. A
                        // non-OfflinePlayer argument likewise fails the cast on the next line.
                        throw new NullPointerException(decodedStrings[6]);
                     }

                     // world is passed to Vault unchanged, so a null world gives a check that is
                     // not scoped to a named world.
                     return permission.playerHas(world, (OfflinePlayer)player, node);
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Returns the name reported by the Vault Permission hook, or string 7 when no Permission hook
    * is set. It returns null when the gate is closed or routing is taken.
    */
   public final String getPermissionName() {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled && !disabled) {
            MessageSink hooks = Config4.INSTANCE.getCore().getComponent(MessageSink.class);
            if(!disabled && !disabled) {
               normalPath: {
                  if(flowState != 0) {
                     if(!disabled && !disabled) {
                        int state;
                        // flowState values from 1 to 4 start the loop at the same numbered state,
                        // and any other non-zero value takes the normal path.
                        switch(flowState) {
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
                        case 4:
                           state = 4;
                           break;
                        default:
                           break normalPath;
                        }

                        // With a null key, state 0 goes to 2, 1 goes to 2, 2 goes to 4, 3 goes to
                        // 4 and 4 goes back to 0, so control cycles 0 → 2 → 4 → 0.
                        while(true) {
                           switch(state) {
                           case 0: {
                              int step = 3;
                              if(currentKey != null) {
                                 state = 1;
                                 continue;
                              }

                              state = 2;
                              continue;
                           }
                           case 1: {
                              int step = 1;
                              state = 2;
                              continue;
                           }
                           case 2: {
                              int step = 4;
                              if(currentKey != null) {
                                 state = 3;
                                 continue;
                              }

                              state = 4;
                              continue;
                           }
                           case 3: {
                              int step = 4;
                              state = 4;
                              continue;
                           }
                           default: {
                              int step = 0;
                              state = 0;
                              continue;
                           }
                           }
                        }
                     }

                     return null;
                  }
               }

               if(!disabled) {
                  Object permissionHook = hooks.permissionHook;
                  if(!disabled && !disabled) {
                     Permission permission;
                     if(permissionHook instanceof Permission) {
                        if(disabled) {
                           return null;
                        }

                        permission = (Permission)permissionHook;
                     } else {
                        permission = null;
                     }

                     if(permission == null) {
                        return decodedStrings[7];
                     }

                     return permission.getName();
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * Mirrors getPrefix for suffixes: a UUID target uses the offline suffix, and a Player target
    * uses the player suffix with a fallback to the primary group's suffix in the player's world.
    * Strings 13 to 17 are its fallback results, and any other target type fails the Player cast.
    */
   public final String getSuffix(Object target) {
      String currentKey = getKey();
      boolean disabled = RuntimeGuard.disabled;
      if(currentKey == null && !disabled) {
         int flowState = RuntimeGuard.flowState;
         if(!disabled && !disabled) {
            try {
               target.getClass();
            } catch (NullPointerException e) {
               if(!disabled) {
                  return decodedStrings[13];
               }

               return null;
            }

            if(!disabled) {
               MessageSink hooks = Config4.INSTANCE.getCore().getComponent(MessageSink.class);
               if(!disabled) {
                  normalPath: {
                     if(flowState != 0) {
                        if(!disabled && !disabled) {
                           int state;
                           // flowState values from 1 to 5 start the loop at the same numbered
                           // state, and any other non-zero value takes the normal path.
                           switch(flowState) {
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
                           case 4:
                              state = 4;
                              break;
                           case 5:
                              state = 5;
                              break;
                           default:
                              break normalPath;
                           }

                           // With a null key, states 1, 4 and 5 lead to 0, 2 leads to 5 and 3
                           // leads to 2. State 0 then keeps returning to itself.
                           while(true) {
                              switch(state) {
                              case 0: {
                                 int step = 0;
                                 if(currentKey != null) {
                                    state = 1;
                                    continue;
                                 }

                                 state = 0;
                                 continue;
                              }
                              case 1: {
                                 int step = 0;
                                 if(currentKey != null) {
                                    state = 2;
                                    continue;
                                 }

                                 state = 0;
                                 continue;
                              }
                              case 2: {
                                 int step = 1;
                                 if(currentKey != null) {
                                    state = 3;
                                    continue;
                                 }

                                 state = 5;
                                 continue;
                              }
                              case 3: {
                                 int step = 4;
                                 if(currentKey != null) {
                                    state = 4;
                                    continue;
                                 }

                                 state = 2;
                                 continue;
                              }
                              case 4: {
                                 int step = 0;
                                 state = 5;
                                 continue;
                              }
                              default: {
                                 int step = 4;
                                 state = 0;
                                 continue;
                              }
                              }
                           }
                        }

                        return null;
                     }
                  }

                  if(!disabled && !disabled) {
                     Object permissionHook = hooks.permissionHook;
                     if(!disabled) {
                        Permission permission;
                        if(permissionHook instanceof Permission) {
                           if(disabled) {
                              return null;
                           }

                           permission = (Permission)permissionHook;
                        } else {
                           permission = null;
                        }

                        // String 14 covers a missing Permission hook and string 15 a missing Chat
                        // hook. The Permission hook is still required here because the Player
                        // branch needs the primary group.
                        if(permission == null) {
                           return decodedStrings[14];
                        }

                        Object chatHook = hooks.chatHook;
                        Chat chat = chatHook instanceof Chat?(Chat)chatHook:null;
                        if(chat == null) {
                           return decodedStrings[15];
                        }

                        if(target instanceof UUID) {
                           // The offline suffix is requested with a null world. Strings 16 and 17
                           // cover an unknown player and a missing suffix.
                           Object found = BukkitCompat.INSTANCE.getOfflinePlayer((UUID)target);
                           OfflinePlayer player = found instanceof OfflinePlayer?(OfflinePlayer)found:null;
                           if(player == null) {
                              return decodedStrings[16];
                           }

                           String playerSuffix = chat.getPlayerSuffix(null, player);
                           if(playerSuffix == null) {
                              return decodedStrings[17];
                           }

                           return playerSuffix;
                        }

                        // A null player suffix falls back to the suffix of the player's primary
                        // group in the player's current world.
                        String playerSuffix = chat.getPlayerSuffix((Player)target);
                        if(playerSuffix == null) {
                           return chat.getGroupSuffix(((Player)target).getWorld().getName(),
                                 permission.getPrimaryGroup((Player)target));
                        }

                        return playerSuffix;
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * Any non-null value closes the gate in every instance method, and setting it back to null
    * reopens it.
    */
   public static void setKey(String value) {
      key = value;
   }

   public static String getKey() {
      return key;
   }

   /**
    * check, getState and token each return the same key value as getKey.
    */
   public static String check() {
      return getKey();
   }

   public static String getState() {
      return getKey();
   }

   public static String token() {
      return getKey();
   }
}
