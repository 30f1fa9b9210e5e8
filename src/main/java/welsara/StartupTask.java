/*
 * Registers the plugin it was built with once that plugin reports itself ready. run requires
 * BukkitPlugin.isReady() and a false aborted flag; then, when state is 0 or outside 1 to 4, it
 * builds a PluginRegistrar for the stored plugin and registers
 * PluginRegistrar.forClass(BukkitPlugin.class) with it.
 */
package welsara;

final class StartupTask implements Runnable {
   @Override
   public void run() {
      boolean ready = BukkitPlugin.isReady();
      boolean disabled = aborted;
      if (ready && !disabled) {
         int localState = state;
         if (!disabled) {
            dispatch: {
               // States 1 through 4 each end in a return or in the loop below, so none of them
               // reaches the registration.
               if (localState != 0) {
                  if (!disabled && !disabled) {
                     spin: {
                        settle: {
                           switch(localState) {
                           case 0:
                              if (!disabled) {
                                 int step = 3;
                                 if (!disabled) {
                                    break settle;
                                 }
                              }

                              return;
                           case 1:
                              if (!disabled) {
                                 int step = 3;
                                 if (!disabled) {
                                    break;
                                 }
                              }

                              return;
                           case 2:
                              break;
                           case 3:
                              break settle;
                           case 4:
                              break spin;
                           default:
                              break dispatch;
                           }

                           if (disabled) {
                              return;
                           }

                           int step = 2;
                           if (disabled) {
                              return;
                           }
                        }

                        if (disabled) {
                           return;
                        }

                        int step = 3;
                        if (disabled) {
                           return;
                        }
                     }

                     while(!disabled) {
                        int step = 4;
                        if (disabled) {
                           return;
                        }
                     }
                  }

                  return;
               }
            }

            // Each call of run builds a new registrar and calls register again, so running the
            // task twice registers twice.
            if (!disabled && !disabled) {
               PluginRegistrar registrar = new PluginRegistrar(this.plugin);
               if (!disabled && !disabled) {
                  registrar.register(PluginRegistrar.forClass(BukkitPlugin.class));
                  if (!disabled && !disabled) {
                     return;
                  }
               }
            }
         }
      }
   }

   /**
    * Stores the plugin for run. For state 1 or 2 the loop below has neither a break nor a return,
    * so the field is assigned only when state is 0 or outside 1 and 2.
    */
   StartupTask(BukkitPlugin plugin) {
      int localState = state;
      dispatch: {
         if (localState != 0) {
            int next;
            switch(localState) {
            case 0:
               {
                  int step = 1;
                  next = 0;
                  break;
               }
            case 1:
               next = 0;
               break;
            case 2:
               next = 1;
               break;
            default:
               break dispatch;
            }

            while(true) {
               if (next != 0) {
                  int step = 2;
                  next = 0;
                  continue;
               }

               int step = 2;
               next = 1;
            }
         }
      }

      this.plugin = plugin;
   }

   /**
    * Copied into a local on entry by run, so a change during a call has no effect on that call.
    */
   protected static boolean aborted = false;
   protected static int state = 0;
   /**
    * Set once by the constructor and handed to the PluginRegistrar built in run.
    */
   protected final BukkitPlugin plugin;
}
