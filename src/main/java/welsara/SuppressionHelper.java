/*
 * Records one throwable as suppressed by another through Throwables.addSuppressed. suppress
 * proceeds only when Singleton.getDecoders() returns null and aborted is false, then checks both
 * arguments for null, using messages from the strings table, before it consults state. Only state
 * 0 or a value outside 1 to 5 reaches the recording step. The strings table is filled once in the
 * static initializer.
 */
package welsara;

import java.lang.reflect.InvocationTargetException;

class SuppressionHelper {
   @Experimental
   @Since("1.1")
   public static final void suppress(Throwable primary, Throwable other) throws IllegalAccessException, InvocationTargetException {
      StringDecoder[] decoders = Singleton.getDecoders();
      boolean disabled = aborted;
      if (decoders == null && !disabled) {
         int localState = state;
         if (!disabled && !disabled) {
            Preconditions.checkNotNull(primary, strings[6]);
            if (!disabled) {
               Preconditions.checkNotNull(other, strings[7]);
               if (!disabled && !disabled) {
                  dispatch: {
                     // States 1, 2 and 5 enter the loop below with next set to 1, 1 and 2; states
                     // 3 and 4 enter the loop just after the switch. Neither loop reaches
                     // addSuppressed.
                     if (localState != 0) {
                        if (!disabled && !disabled) {
                           int next;
                           select: {
                              switch(localState) {
                              case 0:
                                 next = 0;
                                 break select;
                              case 1:
                                 next = 1;
                                 break select;
                              case 2:
                                 if (!disabled) {
                                    int step = 4;
                                    if (!disabled) {
                                       next = 1;
                                       break select;
                                    }
                                 }

                                 return;
                              case 3:
                                 break;
                              case 4:
                                 if (!disabled) {
                                    int step = 5;
                                    if (!disabled) {
                                       break;
                                    }
                                 }

                                 return;
                              case 5:
                                 next = 2;
                                 break select;
                              default:
                                 break dispatch;
                              }

                              while(!disabled) {
                                 int step = 5;
                                 if (disabled) {
                                    return;
                                 }
                              }

                              return;
                           }

                           // next cycles from 0 to 2 to 1 and back to 0; starting at 1, for
                           // example, it visits 0, then 2, then 1. It leaves only by a return on a
                           // disabled check, and disabled is fixed on entry.
                           while(true) {
                              switch(next) {
                              case 0:
                                 if (!disabled) {
                                    int step = 2;
                                    if (!disabled) {
                                       next = 2;
                                       continue;
                                    }
                                 }

                                 return;
                              case 1:
                                 if (!disabled) {
                                    int step = 3;
                                    if (!disabled) {
                                       next = 0;
                                       continue;
                                    }
                                 }

                                 return;
                              default:
                                 if (!disabled) {
                                    int step = 2;
                                    if (!disabled) {
                                       next = 1;
                                       continue;
                                    }
                                 }

                                 return;
                              }
                           }
                        }

                        return;
                     }
                  }

                  // Reached only for state 0 or a state value outside 1 to 5.
                  if (!disabled) {
                     // a throwable is never recorded as suppressed by itself
                     if (primary != other) {
                        if (disabled || disabled) {
                           return;
                        }

                        Throwables.addSuppressed(primary, other);
                        if (disabled) {
                           return;
                        }
                     }

                     if (!disabled) {
                        return;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Read once per call of suppress; values 1 to 5 skip the recording step.
    */
   protected static int state = 0;
   /**
    * When true, suppress does nothing, not even the null checks.
    */
   protected static boolean aborted = false;
   private static String[] strings;

   /**
    * Fills strings with nine decoded entries, of which suppress reads indexes 6 and 7.
    */
   private static final void initStrings() {
      boolean disabled = aborted;
      if (!disabled) {
         strings = new String[]{StringDecoder.decode("", -588984206), StringDecoder.decode("", 1316075646), StringDecoder.decode("", 803708188), StringDecoder.decode("", -1953138769), StringDecoder.decode("", 1633890495), StringDecoder.decode("", -18418778), StringDecoder.decode("", 329660264), StringDecoder.decode("", 308837493), StringDecoder.decode("", 1705209262)};
         if (!disabled) {
            return;
         }
      }
   }

   static {
      // aborted is declared above this block and is already false when it runs, so the table is
      // filled during class initialization.
      initStrings();
   }
}
