/*
 * Builds, once at class load, a table indexed by ContextType ordinal that gives BAN 1, MUTE 2,
 * WARNING 3 and KICK 4, and leaves every other constant at 0. TextResolver indexes this table with
 * a context's ordinal and switches on the result to pick message text, so these numbers act as its
 * case labels. The table is written into the public static field only when halted is false and
 * route is neither 1 nor 2; otherwise the field stays null.
 */
package welsara;

final class ContextTypeMapping {
   protected static int[] $SwitchMap$welsara$ContextType;
   protected static int route;
   protected static boolean halted;

   static {
      boolean halted = ContextTypeMapping.halted;
      l1: {
         if (!halted) {
            int route = ContextTypeMapping.route;
            if (!halted) {
               // Sized from allValues so every ordinal has a slot; a constant with no entry below
               // reads 0, which matches no case in TextResolver and so falls to its default
               // branch.
               int[] mapping = new int[ContextType.allValues().length];
               if (!halted) {
                  mapping[ContextType.BAN.ordinal()] = 1;
                  if (!halted) {
                     mapping[ContextType.MUTE.ordinal()] = 2;
                     if (!halted) {
                        mapping[ContextType.WARNING.ordinal()] = 3;
                        if (!halted) {
                           mapping[ContextType.KICK.ordinal()] = 4;
                           if (!halted) {
                              l2: {
                                 // When route is 0 this whole block is skipped and control goes
                                 // straight to publishing; a route other than 1 or 2 also reaches
                                 // publishing through the default branch.
                                 if (route != 0) {
                                    if (!halted && !halted) {
                                       l3: {
                                          switch (route) {
                                             case 0:
                                                if (!halted) {
                                                   int marker = 1;
                                                   if (!halted) {
                                                      break;
                                                   }
                                                }
                                                break l1;
                                             case 1:
                                                break;
                                             case 2:
                                                break l3;
                                             default:
                                                break l2;
                                          }
                                          if (halted) {
                                             break l1;
                                          }
                                          int marker = 1;
                                          if (halted) {
                                             break l1;
                                          }
                                       }
                                       while (!halted) {
                                          int marker = 1;
                                          if (halted) {
                                             break;
                                          }
                                       }
                                    }
                                    break l1;
                                 }
                              }
                              if (!halted) {
                                 // Published only after all four entries are written; TextResolver
                                 // reads this field without a null check, so leaving it unset
                                 // makes its lookups fail.
                                 $SwitchMap$welsara$ContextType = mapping;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
