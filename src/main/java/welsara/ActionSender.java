/*
 * Looks up a player's active punishment on one server and mirrors the result into the context's
 * session cache. apply casts its argument to Storage and passes it to process. process runs only
 * while Settings2.token() is non-null and disabled is clear. It takes the server from the task, or
 * from the plugin settings when the task names none, then either stores the found punishment as
 * the player's session or drops that player's session. The task, fixed at construction, supplies
 * the uuid, name and server for every call.
 */
package welsara;

import java.util.UUID;

final class ActionSender extends FunctionBase implements UnaryFunction {
   /**
    * Source of the player's uuid and name and of the requested server for every call.
    */
   protected final ServerInfoTask task;
   private static String[] strings;
   /**
    * Static, so shared by all instances; only 0, or a value outside 1 to 4, lets process reach the
    * punishment lookup.
    */
   protected static int state;
   protected static boolean disabled;

   static {
      initStrings();
   }

   public final void process(Storage context) {
      String token = Settings2.token();
      boolean disabled = ActionSender.disabled;
      if (token != null && !disabled) {
         int state = ActionSender.state;
         if (!disabled) {
            stateCheck: {
               if (state != 0) {
                  if (!disabled && !disabled) {
                     settle: {
                        spin: {
                           int step;
                           switch (state) {
                              case 0:
                                 do {
                                 } while (token != null);
                                 step = 0;
                                 break;
                              case 1:
                                 step = 0;
                                 break;
                              case 2:
                                 step = 1;
                                 break;
                              case 3:
                                 break spin;
                              case 4:
                                 break settle;
                              default:
                                 break stateCheck;
                           }
                           while (true) {
                              if (step != 0) {
                                 if (token == null) {
                                    break;
                                 }
                                 step = 0;
                              } else {
                                 if (token == null) {
                                    step = 1;
                                    continue;
                                 }
                                 step = 0;
                              }
                           }
                        }
                        do {
                        } while (token != null);
                     }
                     while (true) {
                     }
                  }
                  return;
               }
            }
            if (!disabled && !disabled) {
               String requested = this.task.server();
               if (!disabled) {
                  String server;
                  // A null server from the task falls back to the server name in the plugin
                  // settings; any non-null value is used as given.
                  if (requested == null) {
                     if (disabled) {
                        return;
                     }
                     if (disabled || disabled) {
                        return;
                     }
                     if (disabled || disabled) {
                        return;
                     }
                     // no server asked for: this server
                     server = this.task.plugin().settings().getServerName();
                  } else {
                     server = requested;
                  }
                  // Searches ContextType.ACTIVE records for this uuid and name on the chosen
                  // server; a null result is handled below as no punishment.
                  Punishment punishment = Storage.findPunishment(context, this.task.uuid(), this.task.name(), ContextType.ACTIVE, server, false, false, 48, null);
                  ErrorHandler handler = context.logger();
                  int level = 3;
                  // The log message is only built when the handler accepts level 3.
                  if (handler.isLoggable((byte) level)) {
                     handler.log(strings[0] + this.task.uuid() + strings[1] + server + strings[2] + punishment);
                  }
                  // token was checked non-null on entry, so caching a found punishment always ends
                  // the method here.
                  if (punishment != null) {
                     context.cache().addSession(this.task.uuid(), punishment);
                     if (token != null) {
                        return;
                     }
                  }
                  // Reached only when nothing was found; UUID.fromString throws
                  // IllegalArgumentException for a uuid string not in standard form, and any
                  // cached session then stays in place.
                  context.cache().getSessions().remove(UUID.fromString(this.task.uuid()));
                  return;
               }
            }
         }
      }
   }

   ActionSender(ServerInfoTask task) {
      super(1);
      this.task = task;
   }

   /**
    * Runs from the static block, so strings is filled before any process call can log.
    */
   private static final void initStrings() {
      boolean disabled = ActionSender.disabled;
      if (!disabled) {
         strings = new String[]{StringCodec.decode("", 212821906), StringCodec.decode("", -846949347),
               StringCodec.decode("", -1638682823)};
         if (!disabled) {
            return;
         }
      }
   }

   @Override
   public Object apply(Object value) {
      // Returns Singleton.INSTANCE after process runs, or null without running it when the token
      // is null or disabled is set.
      String token = Settings2.token();
      boolean disabled = ActionSender.disabled;
      if (token != null && !disabled && !disabled) {
         this.process((Storage) value);
         if (!disabled) {
            return Singleton.INSTANCE;
         }
      }
      return null;
   }
}
