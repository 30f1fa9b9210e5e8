/*
 * Blocks chat from muted players on a BungeeCord proxy: onChat skips cancelled events and
 * non-player senders, checks the global mute held by SessionManager, then looks up a per-player
 * mute by UUID, IP and server name. Plain messages are blocked outright under either mute.
 * Messages starting with '/' are lowercased, rewritten, and blocked only if they match a
 * configured exact or prefix list: lock lists for the global mute, mute lists for a player's
 * punishment. handleBlockedChat either sends the global mute message or hands the punishment to
 * SessionManager.dispatch, then forwards the event to Counter3, all only while ready and disabled
 * are both false.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.event.EventHandler;

/**
 * Holds the plugin services and resolves its Config2 and SessionManager from them once, in the
 * constructor; the static flags gate every handler path.
 */
public final class ChatMuteListener implements PluginListener {
   /**
    * Service lookup used by the constructor to resolve settings and muteService, and by
    * handleBlockedChat to get a command sender for the player.
    */
   private final Plugin2 services;
   /**
    * Supplies the Config3 read on each command check, so list and namespace settings take effect
    * without rebuilding the listener.
    */
   private final Config2 settings;
   /**
    * Answers both checks in onChat: isActive for the global mute and findSession for a per-player
    * punishment; it also receives blocked messages through dispatch.
    */
   private final SessionManager muteService;
   /**
    * Filled once by initStrings; onChat reads indexes 0 to 10 as permission nodes, search text,
    * pattern sources, replacements and the second argument to Preconditions.checkNotNullValue, so
    * the array must hold at least eleven entries.
    */
   private static String[] strings;
   protected static int stage;
   /**
    * When true, onChat, handleBlockedChat and its default bridge all return without touching the
    * event.
    */
   protected static boolean disabled;
   /**
    * Starts false; onChat runs its checks only while this is false, and handleBlockedChat requires
    * isNotReady to be true.
    */
   private static boolean ready;

   static {
      // Calling setReady(true) only when ready is already true leaves it unchanged, so the class
      // still starts with ready false.
      if (isReady()) {
         setReady(true);
      }
      // Must run before any onChat call, because every check reads entries of strings.
      initStrings();
   }

   /**
    * BungeeCord dispatches lower priority values first, so this handler runs ahead of handlers at
    * its standard levels and sees the message before they do.
    */
   @EventHandler(
      priority = -68
   )
   public final void onChat(ChatEvent event) {
      // The flags are copied once; the rest of the method reads these locals, so a change to the
      // static fields mid-call does not alter this event's handling.
      boolean ready = isReady();
      boolean disabled = ChatMuteListener.disabled;
      if (!ready && !disabled) {
         int stage = ChatMuteListener.stage;
         if (!disabled && !disabled) {
            stageCheck: {
               // A stage of zero, or any value outside 0 to 3, leaves this block and continues at
               // the cancellation test below.
               if (stage != 0) {
                  if (!disabled && !disabled) {
                     int state;
                     select: {
                        switch (stage) {
                           case 0:
                              {
                                 int step = 1;
                                 if (ready) {
                                    break;
                                 }
                                 state = 1;
                                 break select;
                              }
                           case 1:
                              break;
                           case 2:
                              state = 0;
                              break select;
                           case 3:
                              state = 1;
                              break select;
                           default:
                              break stageCheck;
                        }
                        int step = 1;
                        if (ready) {
                           state = 0;
                        } else {
                           state = 1;
                        }
                     }
                     while (true) {
                        if (state != 0) {
                           int step = 3;
                           state = 0;
                           continue;
                        }
                        int step = 3;
                        state = 1;
                     }
                  }
                  return;
               }
            }
            if (!disabled) {
               // An event already cancelled by an earlier handler is left alone and sends no mute
               // notice.
               if (event.isCancelled()) {
                  if (!disabled) {
                     return;
                  }
               } else if (!disabled) {
                  Connection connection = event.getSender();
                  if (!disabled) {
                     ProxiedPlayer player;
                     // Any sender that is not a ProxiedPlayer ends up as null and the method
                     // returns, since mutes are keyed by player.
                     if (connection instanceof ProxiedPlayer) {
                        if (disabled) {
                           return;
                        }
                        player = (ProxiedPlayer) connection;
                     } else {
                        player = null;
                     }
                     if (player == null) {
                        return;
                     }
                     String message = event.getMessage();
                     // Global mute branch: it applies only while the mute service is active and
                     // the player holds neither of the two permission nodes in strings; a player
                     // with either one falls through to the per-player lookup instead.
                     if (this.muteService.isActive() && !player.hasPermission(strings[0]) && !player.hasPermission(strings[1])) {
                        Character first = StringUtils.getOrNull(message, 0);
                        // Without a leading '/', the message counts as plain chat and is blocked
                        // with no punishment, meaning the global mute; a null first character
                        // takes this path too.
                        if (first == null || first.charValue() != '/') {
                           handleBlockedChat$default(this, event, player, null, 4, null);
                           // ready is known false at this point, so the method always returns here
                           // and plain chat never reaches the command checks.
                           if (!ready) {
                              return;
                           }
                        }
                        // Splits on spaces and keeps only the first token, so command is the
                        // command word with any namespace, e.g. "/plugin:msg" from "/plugin:msg
                        // bob hi".
                        char[] delimiters = new char[1];
                        delimiters[0] = ' ';
                        String command = (String) StringUtils.split(message, delimiters, false, 0, 6, null).get(0);
                        Config3 config = this.settings.getConfig();
                        // Locale.ENGLISH keeps lowercasing independent of the server's default
                        // locale, so configured entries written in lowercase compare reliably.
                        String normalized = message.toLowerCase(Locale.ENGLISH);
                        Preconditions.checkNotNullValue(normalized, strings[2]);
                        // When the lowercased message holds the search text, only the first match
                        // of the compiled pattern is replaced before comparing against the lists.
                        if (StringUtils.containsText(normalized, strings[3], false, 2, null)) {
                           PatternHolder pattern = new PatternHolder(strings[4]);
                           normalized = pattern.replaceFirst(normalized, strings[5]);
                        }
                        // Namespace rewriting runs only when the first token contains ':' and the
                        // config enables stripping; it applies to the whole normalized message,
                        // not just the command word.
                        if (StringUtils.containsChar(command, ':', false, 2, null) && config.isNamespaceStripped()) {
                           PatternHolder pattern = new PatternHolder(strings[6]);
                           normalized = pattern.replace(normalized, strings[7]);
                        }
                        // Exact matching compares the whole normalized message, while prefixes
                        // match its start: for "/msg bob hi", an exact entry "/msg" does not match
                        // but a prefix entry "/msg" does, and either match blocks.
                        if (!config.getLockBlockedCommands().contains(normalized)) {
                           Iterable prefixes = config.getLockBlockedPrefixes();
                           boolean matched;
                           search: {
                              // An empty Collection skips iteration and counts as no match; other
                              // Iterables are always walked, and the first prefix that matches
                              // stops the search.
                              if (!(prefixes instanceof Collection) || !((Collection) prefixes).isEmpty()) {
                                 Iterator iterator = prefixes.iterator();
                                 String prefix;
                                 do {
                                    if (!iterator.hasNext()) {
                                       matched = false;
                                       break search;
                                    }
                                    prefix = (String) iterator.next();
                                 } while (!StringUtils.startsWith(normalized, prefix, false, 2, null));
                                 matched = true;
                              } else {
                                 matched = false;
                              }
                           }
                           // Neither list matched, so the command goes through despite the global
                           // mute.
                           if (!matched) {
                              return;
                           }
                        }
                        // Blocked under the global mute: the default bridge passes mask 4, which
                        // makes handleBlockedChat receive a null punishment.
                        handleBlockedChat$default(this, event, player, null, 4, null);
                        return;
                     }
                     // A missing socket or IP address leaves hostAddress null, and null is passed
                     // on to findSession rather than skipping the lookup.
                     InetSocketAddress address = player.getAddress();
                     String hostAddress;
                     if (address == null) {
                        hostAddress = null;
                     } else {
                        InetAddress inetAddress = address.getAddress();
                        hostAddress = inetAddress == null ? null : inetAddress.getHostAddress();
                     }
                     // Looks up a per-player punishment by UUID, textual IP and the name of the
                     // backend server the player is on, so a mute can differ between servers.
                     Punishment punishment = this.muteService.findSession(player.getUniqueId(), hostAddress, player.getServer().getInfo().getName());
                     // No matching session means the player is not muted here, and the message is
                     // left alone.
                     if (punishment == null) {
                        return;
                     }
                     Character first = StringUtils.getOrNull(message, 0);
                     if (first == null || first.charValue() != '/') {
                        // Plain chat from a muted player is blocked with its punishment, and the
                        // method returns because ready is false.
                        this.handleBlockedChat(event, player, punishment);
                        if (!ready) {
                           return;
                        }
                     }
                     // Repeats the command handling of the global-mute branch, but with the marker
                     // replacement from StringHelper and the mute lists instead of the lock lists.
                     char[] delimiters = new char[1];
                     delimiters[0] = ' ';
                     String command = (String) StringUtils.split(message, delimiters, false, 0, 6, null).get(0);
                     Config3 config = this.settings.getConfig();
                     String normalized = message.toLowerCase(Locale.ENGLISH);
                     Preconditions.checkNotNullValue(normalized, strings[8]);
                     if (StringHelper.containsMarker(normalized)) {
                        normalized = StringHelper.replaceMarker(normalized);
                     }
                     if (StringUtils.containsChar(command, ':', false, 2, null) && config.isNamespaceStripped()) {
                        PatternHolder pattern = new PatternHolder(strings[9]);
                        normalized = pattern.replace(normalized, strings[10]);
                     }
                     // The command is blocked if the whole normalized message is in the mute
                     // command list or starts with any mute prefix; with neither, it passes.
                     if (!config.getMuteBlockedCommands().contains(normalized)) {
                        Iterable prefixes = config.getMuteBlockedPrefixes();
                        boolean matched;
                        search: {
                           if (!(prefixes instanceof Collection) || !((Collection) prefixes).isEmpty()) {
                              Iterator iterator = prefixes.iterator();
                              String prefix;
                              do {
                                 if (!iterator.hasNext()) {
                                    matched = false;
                                    break search;
                                 }
                                 prefix = (String) iterator.next();
                              } while (!StringUtils.startsWith(normalized, prefix, false, 2, null));
                              matched = true;
                           } else {
                              matched = false;
                           }
                        }
                        if (!matched) {
                           return;
                        }
                     }
                     // A matched command is blocked and the player's punishment is passed along
                     // for reporting.
                     this.handleBlockedChat(event, player, punishment);
                     return;
                  }
               }
            }
         }
      }
   }

   /**
    * Decodes the eleven entries of strings in index order; if disabled is already true during
    * class initialization, the array is left unassigned.
    */
   private static final void initStrings() {
      boolean disabled = ChatMuteListener.disabled;
      if (!disabled) {
         strings = new String[]{StringDecoder.decode("", -957252008), StringDecoder.decode("", 1588945916), StringDecoder.decode("", 1715819611), StringDecoder.decode("", -362477554), StringDecoder.decode("", 117679898), StringDecoder.decode("", -136235754), StringDecoder.decode("", -67824650), StringDecoder.decode("", 1048383786), StringDecoder.decode("", 4335083), StringDecoder.decode("", 836659283), StringDecoder.decode("", 2008273036)};
         if (!disabled) {
            return;
         }
      }
   }

   /**
    * services is assigned first because settings and muteService are both resolved through it;
    * settings is resolved before the stage block and muteService after it.
    */
   public ChatMuteListener(Plugin2 services) {
      boolean notReady = isNotReady();
      int stage = ChatMuteListener.stage;
      this.services = services;
      this.settings = this.services.getService(Config2.class);
      stageCheck: {
         // As in onChat, a zero stage or any value outside 0 to 6 jumps past this block to the
         // muteService lookup.
         if (stage != 0) {
            int state;
            select: {
               fallback: {
                  switch (stage) {
                     case 0:
                        {
                           int step = 6;
                           if (!notReady) {
                              break;
                           }
                           state = 3;
                           break select;
                        }
                     case 1:
                        break;
                     case 2:
                        break fallback;
                     case 3:
                        state = 0;
                        break select;
                     case 4:
                        state = 1;
                        break select;
                     case 5:
                        state = 2;
                        break select;
                     case 6:
                        state = 3;
                        break select;
                     default:
                        break stageCheck;
                  }
                  do {
                     int step = 6;
                  } while (notReady);
               }
               int step = 3;
               if (!notReady) {
                  state = 0;
               } else {
                  state = 3;
               }
            }
            while (true) {
               switch (state) {
                  case 0:
                     {
                        int step = 1;
                        if (!notReady) {
                           state = 1;
                           continue;
                        }
                        state = 3;
                        continue;
                     }
                  case 1:
                     {
                        int step = 6;
                        if (!notReady) {
                           state = 2;
                           continue;
                        }
                        state = 1;
                        continue;
                     }
                  case 2:
                     {
                        int step = 4;
                        if (!notReady) {
                           state = 3;
                           continue;
                        }
                        state = 0;
                        continue;
                     }
                  default:
                     {
                        int step = 1;
                        state = 2;
                        continue;
                     }
               }
            }
         }
      }
      this.muteService = this.services.getService(SessionManager.class);
      // setReady receives the inverse of notReady, which is the value ready had on entry, so this
      // writes back the same flag.
      if (FlowState.primary() != 0) {
         setReady(!notReady);
      }
   }

   /**
    * Default-argument bridge: when bit 4 of mask is set, punishment is replaced with null before
    * delegating, so onChat's calls with mask 4 always take the global-mute path in
    * handleBlockedChat.
    */
   static void handleBlockedChat$default(ChatMuteListener listener, ChatEvent event, ProxiedPlayer player, Punishment punishment, int mask, Object marker) {
      boolean notReady = isNotReady();
      boolean disabled = ChatMuteListener.disabled;
      // Like handleBlockedChat, the bridge only acts while ready is false and disabled is false;
      // otherwise the event is neither notified nor forwarded.
      if (notReady && !disabled) {
         int stage = ChatMuteListener.stage;
         if (!disabled && !disabled) {
            // A nonzero stage in the range 0 to 2 does not reach the delegation below; any other
            // value falls through to clear punishment.
            if ((mask & 4) != 0) {
               if (disabled) {
                  return;
               }
               if (stage != 0) {
                  if (disabled || disabled) {
                     return;
                  }
                  switch (stage) {
                     case 0:
                        while (!disabled) {
                           int step = 2;
                           if (disabled) {
                              return;
                           }
                        }
                        return;
                     case 1:
                        while (!disabled) {
                           int step = 1;
                           if (disabled) {
                              return;
                           }
                        }
                        return;
                     case 2:
                        while (!disabled) {
                           int step = 0;
                           if (disabled) {
                              return;
                           }
                        }
                        return;
                     default:
                        break;
                  }
               }
               if (disabled) {
                  return;
               }
               // Discards whatever punishment the caller passed, as bit 4 asks for the default.
               punishment = null;
               if (disabled) {
                  return;
               }
            }
            if (!disabled) {
               listener.handleBlockedChat(event, player, punishment);
               if (!disabled) {
                  return;
               }
            }
         }
      }
   }

   /**
    * Notifies the player about a blocked message, then forwards the event to Counter3, whose
    * handler runs on both the global-mute and punishment paths.
    */
   private final void handleBlockedChat(ChatEvent event, ProxiedPlayer player, Punishment punishment) {
      boolean notReady = isNotReady();
      boolean disabled = ChatMuteListener.disabled;
      if (notReady && !disabled) {
         int stage = ChatMuteListener.stage;
         if (!disabled && !disabled) {
            // The sender wrapper is fetched once and used for both the chat-muted message and the
            // dispatch call.
            CommandSender2 sender = this.services.getSender(player);
            if (!disabled && !disabled) {
               notify: {
                  // a null punishment stands for the global chat mute
                  try {
                     // getClass throws NullPointerException on a null punishment, which routes the
                     // global-mute case to the catch block; a non-null punishment skips the catch
                     // and is dispatched.
                     punishment.getClass();
                  } catch (NullPointerException exception) {
                     if (notReady) {
                        if (!disabled) {
                           if (!disabled) {
                              if (!disabled && !disabled) {
                                 if (!disabled && !disabled) {
                                    // Sends the fixed chat-muted message, then breaks out to the
                                    // Counter3 call, skipping dispatch.
                                    Messaging.INSTANCE.send(sender, Messages.chatMuted);
                                    if (!disabled) {
                                       break notify;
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
                  if (disabled || disabled) {
                     return;
                  }
                  // Hands the blocked message text and the punishment to the mute service so the
                  // player can be told about that specific mute.
                  this.muteService.dispatch(sender, event.getMessage(), punishment);
                  if (disabled) {
                     return;
                  }
                  stageCheck: {
                     // With a zero stage, or any value outside 0 to 12, control skips this block
                     // and reaches the Counter3 call.
                     if (stage != 0) {
                        if (!disabled && !disabled) {
                           blockA: {
                              blockB: {
                                 blockC: {
                                    blockD: {
                                       int state;
                                       loopEntry: {
                                          blockE: {
                                             blockF: {
                                                switch (stage) {
                                                   case 0:
                                                      break blockB;
                                                   case 1:
                                                      break blockC;
                                                   case 2:
                                                      break blockD;
                                                   case 3:
                                                      if (!disabled) {
                                                         int step = 1;
                                                         if (!disabled) {
                                                            state = 1;
                                                            break loopEntry;
                                                         }
                                                      }
                                                      return;
                                                   case 4:
                                                      break blockE;
                                                   case 5:
                                                      if (!disabled) {
                                                         int step = 5;
                                                         if (!disabled) {
                                                            break blockE;
                                                         }
                                                      }
                                                      return;
                                                   case 6:
                                                      if (!disabled) {
                                                         int step = 4;
                                                         if (!disabled) {
                                                            break blockD;
                                                         }
                                                      }
                                                      return;
                                                   case 7:
                                                      state = 0;
                                                      break loopEntry;
                                                   case 8:
                                                      state = 1;
                                                      break loopEntry;
                                                   case 9:
                                                      break;
                                                   case 10:
                                                      break blockF;
                                                   case 11:
                                                      break blockA;
                                                   case 12:
                                                      if (!disabled) {
                                                         int step = 4;
                                                         if (!disabled) {
                                                            break;
                                                         }
                                                      }
                                                      return;
                                                   default:
                                                      break stageCheck;
                                                }
                                                if (disabled) {
                                                   return;
                                                }
                                                int step = 9;
                                                if (disabled) {
                                                   return;
                                                }
                                             }
                                             if (!disabled) {
                                                int step = 0;
                                                if (!disabled) {
                                                   break blockB;
                                                }
                                             }
                                             return;
                                          }
                                          if (!disabled) {
                                             int step = 6;
                                             if (!disabled) {
                                                break blockD;
                                             }
                                          }
                                          return;
                                       }
                                       while (true) {
                                          if (state != 0) {
                                             if (!disabled) {
                                                int step = 10;
                                                if (!disabled) {
                                                   state = 0;
                                                   continue;
                                                }
                                             }
                                             return;
                                          }
                                          if (disabled) {
                                             return;
                                          }
                                          int step = 4;
                                          if (disabled) {
                                             break;
                                          }
                                          state = 1;
                                       }
                                       return;
                                    }
                                    if (disabled) {
                                       return;
                                    }
                                    int step = 6;
                                    if (disabled) {
                                       return;
                                    }
                                 }
                                 if (!disabled) {
                                    int step = 7;
                                    if (!disabled) {
                                       break blockA;
                                    }
                                 }
                                 return;
                              }
                              if (disabled) {
                                 return;
                              }
                              int step = 3;
                              if (disabled) {
                                 return;
                              }
                           }
                           while (!disabled) {
                              int step = 0;
                              if (disabled) {
                                 return;
                              }
                           }
                        }
                        return;
                     }
                  }
                  if (disabled) {
                     return;
                  }
               }
               if (!disabled) {
                  // Both the global-mute and the punishment path end here, passing the event to
                  // Counter3's handler with its default arguments.
                  Counter3.handleChatEvent$default(Counter3.INSTANCE, event, null, null, false, 14, null);
                  if (!disabled && !disabled) {
                     return;
                  }
               }
            }
         }
      }
   }

   /**
    * Written once by the static initializer and once by the constructor; each write keeps the
    * current value.
    */
   public static void setReady(boolean value) {
      ready = value;
   }

   public static boolean isReady() {
      return ready;
   }

   /**
    * handleBlockedChat and its default bridge proceed only while this returns true.
    */
   public static boolean isNotReady() {
      return !isReady();
   }
}
