/*
 * Adapts a CommandExecutor2 into an AbstractCommand that carries a permission string. execute
 * forwards the sender, the command's name and the arguments to the executor, and getPermission
 * reports the stored permission. Both act only while Cache.current() returns non-null and the
 * static disabled flag is clear; otherwise getPermission yields null and execute does nothing. The
 * constructor stores the permission and executor, and bumps the Counter3 flow counter when no
 * cache marker is present.
 */
package welsara;

@TypeAnnotation
final class PermissionCommand extends AbstractCommand {
   private final CommandExecutor2 executor;
   private final String permission;
   protected static int state;
   protected static boolean disabled;

   public PermissionCommand(String name, String permission, CommandExecutor2 executor, Plugin2 plugin) {
      super(name, plugin);
      // The marker is read once up front; a null marker at construction time is what increments
      // the flow counter below.
      String marker = Cache.current();
      int state = PermissionCommand.state;
      guard: {
         if (state != 0) {
            int step;
            switch (state) {
               case 0:
                  step = 0;
                  break;
               case 1:
                  step = 1;
                  break;
               case 2:
                  step = 2;
                  break;
               default:
                  break guard;
            }
            while (true) {
               switch (step) {
                  case 0:
                     step = 1;
                     continue;
                  case 1:
                     step = 2;
                     continue;
                  default:
                     step = 0;
                     continue;
               }
            }
         }
      }
      // Reached directly when state is 0 or lies outside 0 to 2, since the guard label is left
      // before the loop is entered.
      this.permission = permission;
      this.executor = executor;
      if (marker == null) {
         Counter3.setFlowCounter(Counter3.getFlowCounter() + 1);
      }

   }

   @Override
   public String getPermission() {
      // A missing cache marker makes the command report null as its permission rather than the
      // stored string.
      String marker = Cache.current();
      boolean disabled = PermissionCommand.disabled;
      if (marker != null && !disabled && !disabled) {
         return this.permission;
      } else {
         return null;
      }
   }

   @Override
   public void execute(CommandSender2 sender, String[] args) {
      String marker = Cache.current();
      boolean disabled = PermissionCommand.disabled;
      if (marker != null && !disabled) {
         int state = PermissionCommand.state;
         if (!disabled && !disabled) {
            // Everything after this call only decides which path returns and does no further work,
            // so this executor call is the single effect of execute.
            this.executor.onCommand(sender, this.getName(), args);
            if (!disabled) {
               outer: {
                  if (state != 0) {
                     if (!disabled && !disabled) {
                        inner: {
                           switch (state) {
                              case 0:
                                 if (!disabled) {
                                    if (!disabled) {
                                       break;
                                    }
                                 }
                                 return;
                              case 1:
                                 break;
                              case 2:
                                 break inner;
                              default:
                                 break outer;
                           }
                           if (disabled) {
                              return;
                           }
                           if (disabled) {
                              return;
                           }
                        }
                        while (!disabled) {
                           if (disabled) {
                              return;
                           }
                        }
                     }
                     return;
                  }
               }
               if (!disabled && !disabled) {
                  return;
               }
            }
         }
      }
   }
}
