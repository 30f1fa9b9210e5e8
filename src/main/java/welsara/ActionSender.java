package welsara;

import java.util.UUID;

final class ActionSender extends FunctionBase implements UnaryFunction {
   protected final ServerInfoTask player;
   private static String[] strings;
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
               String reason = this.player.reason();
               if (!disabled) {
                  String reasonText;
                  if (reason == null) {
                     if (disabled) {
                        return;
                     }
                     if (disabled || disabled) {
                        return;
                     }
                     if (disabled || disabled) {
                        return;
                     }
                     // fall back to the task's default when no reason is set
                     reasonText = this.player.plugin().settings().fallbackReason();
                  } else {
                     reasonText = reason;
                  }
                  Punishment punishment = Storage.findPunishment(context, this.player.uuid(), this.player.name(), ContextType.ACTIVE, reasonText, false, false, 48, null);
                  ErrorHandler handler = context.logger();
                  int level = 3;
                  if (handler.isLoggable((byte) level)) {
                     handler.log(strings[0] + this.player.uuid() + strings[1] + reasonText + strings[2] + punishment);
                  }
                  if (punishment != null) {
                     context.cache().addSession(this.player.uuid(), punishment);
                     if (token != null) {
                        return;
                     }
                  }
                  context.cache().getSessions().remove(UUID.fromString(this.player.uuid()));
                  return;
               }
            }
         }
      }
   }

   ActionSender(ServerInfoTask player) {
      super(1);
      this.player = player;
   }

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
