/*
 * Holds one PlayerIdentity, built during class loading from a fixed UUID and a null first
 * argument, and hands it out through getIdentity. The UUID and identity are set only when halted
 * is false and route is neither 1 nor 2; otherwise both fields stay null. getIdentity returns null
 * whenever ErrorReporter.getData() is non-null or halted is set.
 */
package welsara;

import java.util.UUID;

final class SystemIdentity {
   private static UUID uuid;
   private static PlayerIdentity identity;
   protected static int route;
   protected static boolean halted;

   static {
      boolean halted = SystemIdentity.halted;
      l1: {
         if (!halted) {
            int route = SystemIdentity.route;
            if (!halted) {
               l2: {
                  if (route != 0) {
                     if (!halted && !halted) {
                        int state;
                        switch (route) {
                           case 0:
                              if (!halted) {
                                 int marker = 0;
                                 if (!halted) {
                                    state = 0;
                                    break;
                                 }
                              }
                              break l1;
                           case 1:
                              state = 0;
                              break;
                           case 2:
                              state = 1;
                              break;
                           default:
                              break l2;
                        }
                        while (true) {
                           if (state != 0) {
                              if (!halted) {
                                 int marker = 1;
                                 if (!halted) {
                                    state = 0;
                                    continue;
                                 }
                              }
                              break;
                           }
                           if (halted) {
                              break;
                           }
                           int marker = 1;
                           if (halted) {
                              break;
                           }
                           state = 1;
                        }
                     }
                     break l1;
                  }
               }
               if (!halted && !halted) {
                  // Both halves of the UUID come from constant expressions, so every class load
                  // produces the same value.
                  uuid = new UUID((5484364337605463993L >> 1 & 0x118e309a2d92b496L) << 20 ^ 0x22080a49400000L,
                        (738488425373916847L >> 20 >> 24 | 0x9e38L) ^ 0xbffaL);
                  if (!halted && !halted) {
                     // Must follow the UUID assignment, since the identity is built from that
                     // field's current value.
                     identity = new PlayerIdentity(null, SystemIdentity.uuid);
                  }
               }
            }
         }
      }
   }

   public static final PlayerIdentity getIdentity() {
      int[] checkpoints = ErrorReporter.getData();
      boolean halted = SystemIdentity.halted;
      // The stored identity is returned only when no error data is present and halted is false;
      // otherwise callers get null and must handle it.
      if (checkpoints != null || halted || halted) {
         return null;
      }
      return identity;
   }
}
