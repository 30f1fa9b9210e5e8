/*
 * Holds a value that is computed on first request. The constructor stores a ValueInitializer and
 * the Unset sentinel, and getValue calls create once, caches the result and drops the initializer.
 * isInitialized and toString inspect the sentinel without forcing creation. Each public method
 * first reads the shared guard from GuardState and the static halted flag, and takes a fallback
 * result when the guard is non-null or halted is set: null from getValue and toString, true from
 * isInitialized. The two strings used by the constructor and toString are decoded once at class
 * load.
 */
package welsara;

import java.io.Serializable;

public final class LazyValue2 implements LazySupplier, Serializable {
   private ValueInitializer source;
   private Object value;
   /**
    * Filled by initStrings during static initialization: index 0 is the text toString returns
    * before the value exists, and index 1 is passed to the null check on the constructor's
    * argument.
    */
   private static String[] strings;
   protected static int route;
   protected static boolean halted;

   static {
      // Runs before any instance exists, so strings is filled by the time the constructor and
      // toString read it.
      initStrings();
   }

   public LazyValue2(ValueInitializer source) {
      StringCipher[] guard = GuardState.getGuard();
      boolean halted = LazyValue2.halted;
      int route = LazyValue2.route;
      l1: {
         // When route is 0 this block is skipped and construction goes straight to the null check;
         // non-zero values step through a small state machine driven by whether the guard is set.
         if (route != 0) {
            int exitState;
            l2: {
               int state;
               switch (route) {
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
                     exitState = 0;
                     break l2;
                  case 5:
                     exitState = 1;
                     break l2;
                  default:
                     break l1;
               }
               while (true) {
                  switch (state) {
                     case 0:
                        {
                           int marker = 1;
                           if (guard != null) {
                              state = 1;
                              continue;
                           }
                           state = 3;
                           continue;
                        }
                     case 1:
                        {
                           int marker = 1;
                           if (guard != null) {
                              state = 2;
                              continue;
                           }
                           exitState = 0;
                           break;
                        }
                     case 2:
                        {
                           int marker = 1;
                           if (guard != null) {
                              state = 3;
                              continue;
                           }
                           state = 1;
                           continue;
                        }
                     default:
                        {
                           int marker = 4;
                           if (guard != null) {
                              exitState = 0;
                              break;
                           }
                           state = 0;
                           continue;
                        }
                  }
                  break;
               }
            }
            while (true) {
               if (exitState != 0) {
                  int marker = 1;
                  exitState = 0;
                  continue;
               }
               int marker = 4;
               exitState = 1;
            }
         }
      }
      // Rejects a null initializer before any field is assigned.
      NullChecks.checkParameter(source, strings[1]);
      this.source = source;
      // Unset.INSTANCE marks not-yet-computed, so a create() that returns null is still cached and
      // is not run again on later calls.
      this.value = Unset.INSTANCE;
      // After construction, when StringCipher.shouldReset() says so, a fresh one-slot array is
      // installed as the shared guard through GuardState.setGuard.
      if (StringCipher.shouldReset()) {
         GuardState.setGuard(new StringCipher[1]);
      }
   }

   @Override
   public boolean isInitialized() {
      StringCipher[] guard = GuardState.getGuard();
      boolean halted = LazyValue2.halted;
      if (guard == null && !halted) {
         int route = LazyValue2.route;
         if (!halted && !halted) {
            // True as soon as getValue has stored anything, including null, because the test is
            // against the sentinel rather than null.
            if (this.value != Unset.INSTANCE) {
               if (!halted) {
                  return true;
               }
            } else if (!halted) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Forces initialization through getValue and wraps the result in an OptionalValue; returns null
    * when the guard is set or halted is true.
    */
   private final Object wrap() {
      StringCipher[] guard = GuardState.getGuard();
      boolean halted = LazyValue2.halted;
      if (guard != null || halted || halted) {
         return null;
      }
      return new OptionalValue(this.getValue());
   }

   @Override
   public Object getValue() {
      StringCipher[] guard = GuardState.getGuard();
      boolean halted = LazyValue2.halted;
      if (guard == null && !halted) {
         int route = LazyValue2.route;
         if (!halted && !halted) {
            // First call only: the initializer runs here and its result replaces the sentinel.
            if (this.value == Unset.INSTANCE) {
               if (halted || halted) {
                  return null;
               }
               // create() runs on a local copy of the initializer; if it throws, value stays the
               // sentinel and source is kept, so a later call tries again.
               ValueInitializer source = this.source;
               NullChecks.checkNotNull(source);
               this.value = source.create();
               if (halted || halted) {
                  return null;
               }
               // Dropping the initializer after a successful create() lets it, and anything it
               // captured, be collected; later calls never need it because value no longer holds
               // the sentinel.
               this.source = null;
               if (halted) {
                  return null;
               }
            }
            if (!halted) {
               l1: {
                  // When route is 0, or greater than 6, control skips to returning the cached
                  // value; routes 1 to 6 take paths that do not return it.
                  if (route != 0) {
                     if (!halted && !halted) {
                        l2: {
                           l3: {
                              switch (route) {
                                 case 0:
                                    while (!halted) {
                                       int marker = 6;
                                       if (halted) {
                                          return null;
                                       }
                                    }
                                    return null;
                                 case 1:
                                    if (!halted) {
                                       int marker = 3;
                                       if (!halted) {
                                          break l3;
                                       }
                                    }
                                    return null;
                                 case 2:
                                    if (!halted) {
                                       int marker = 2;
                                       if (!halted) {
                                          break;
                                       }
                                    }
                                    return null;
                                 case 3:
                                    while (!halted) {
                                       int marker = 6;
                                       if (halted) {
                                          return null;
                                       }
                                    }
                                    return null;
                                 case 4:
                                    break l2;
                                 case 5:
                                    break;
                                 case 6:
                                    break l3;
                                 default:
                                    break l1;
                              }
                              while (!halted) {
                                 int marker = 4;
                                 if (halted) {
                                    return null;
                                 }
                              }
                              return null;
                           }
                           if (halted) {
                              return null;
                           }
                           int marker = 2;
                           if (halted) {
                              return null;
                           }
                        }
                        while (!halted) {
                           int marker = 4;
                           if (halted) {
                              return null;
                           }
                        }
                     }
                     return null;
                  }
               }
               if (!halted) {
                  return this.value;
               }
            }
         }
      }
      return null;
   }

   @Override
   public String toString() {
      StringCipher[] guard = GuardState.getGuard();
      boolean halted = LazyValue2.halted;
      if (guard == null && !halted) {
         int route = LazyValue2.route;
         if (!halted && !halted) {
            l1: {
               if (route != 0) {
                  if (!halted && !halted) {
                     int state;
                     switch (route) {
                        case 0:
                           state = 0;
                           break;
                        case 1:
                           if (!halted) {
                              int marker = 0;
                              if (!halted) {
                                 state = 1;
                                 break;
                              }
                           }
                           return null;
                        case 2:
                           state = 1;
                           break;
                        default:
                           break l1;
                     }
                     while (true) {
                        if (state != 0) {
                           if (!halted) {
                              int marker = 2;
                              if (!halted) {
                                 state = 0;
                                 continue;
                              }
                           }
                           return null;
                        }
                        if (halted) {
                           return null;
                        }
                        int marker = 0;
                        if (halted) {
                           break;
                        }
                        state = 1;
                     }
                     return null;
                  }
                  return null;
               }
            }
            if (!halted) {
               // isInitialized is checked first so that printing never triggers the initializer.
               // Before creation the text in strings[0] is returned; after it, the value's
               // String.valueOf form is returned, which prints null as "null".
               if (this.isInitialized()) {
                  if (!halted) {
                     return String.valueOf(this.getValue());
                  }
               } else if (!halted) {
                  return strings[0];
               }
            }
         }
      }
      return null;
   }

   /**
    * Decodes both entries of strings with StringCipher.decode, each with its own integer key; runs
    * only when halted is false, leaving strings null otherwise.
    */
   private static final void initStrings() {
      boolean halted = LazyValue2.halted;
      if (!halted) {
         strings = new String[]{StringCipher.decode("",
               -1855788081),
               StringCipher.decode("", -1097506744)};
         if (!halted) {
            return;
         }
      }
   }
}
