/*
 * Sets a future time on the context's database through scheduleAt and then updates the context. A
 * single shared instance is created when the class is initialized, or left null if disabled is
 * already set then. apply casts its argument to Storage and calls process, and both act only while
 * ConfigSection2.keys() returns null and disabled is clear. process reads the current time from
 * the context, adds 3000 plus a random draw, passes the sum to scheduleAt on the context's
 * database, and finally calls context.update().
 */
package welsara;

final class ThrottledCheck extends FunctionBase implements UnaryFunction {
   /**
    * Created once in the static block; users of it must allow for null when disabled was set
    * before the class was initialized.
    */
   protected static final ThrottledCheck instance;
   /**
    * Static, so shared by all callers; only 0, or a value outside 1 to 9, lets process reach the
    * scheduling step.
    */
   protected static int state;
   protected static boolean disabled;

   static {
      instance = !ThrottledCheck.disabled ? new ThrottledCheck() : null;
   }

   ThrottledCheck() {
      super(1);
   }

   /**
    * Returns Singleton.INSTANCE after process runs, or null without running it; an argument that
    * is not a Storage fails the cast with ClassCastException.
    */
   @Override
   public Object apply(Object value) {
      String[] keys = ConfigSection2.keys();
      boolean disabled = ThrottledCheck.disabled;
      if (keys == null && !disabled && !disabled) {
         this.process((Storage) value);
         if (!disabled) {
            return Singleton.INSTANCE;
         }
      }
      return null;
   }

   public final void process(Storage context) {
      String[] keys = ConfigSection2.keys();
      boolean disabled = ThrottledCheck.disabled;
      if (keys == null && !disabled) {
         int state = ThrottledCheck.state;
         if (!disabled && !disabled) {
            // The database is taken from the same Storage whose time is read and whose update is
            // called below.
            ConfigProvider database = context.database();
            if (!disabled) {
               stateCheck: {
                  if (state != 0) {
                     if (!disabled && !disabled) {
                        int step;
                        // For states 1 to 9 the step loop below only leaves by returning, which it
                        // does once disabled is found set, so the scheduling is never reached from
                        // this branch.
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
                           case 3:
                              step = 3;
                              break;
                           case 4:
                              step = 4;
                              break;
                           case 5:
                              if (!disabled) {
                                 if (!disabled) {
                                    step = 5;
                                    break;
                                 }
                              }
                              return;
                           case 6:
                              if (!disabled) {
                                 if (!disabled) {
                                    step = 4;
                                    break;
                                 }
                              }
                              return;
                           case 7:
                              step = 5;
                              break;
                           case 8:
                              step = 6;
                              break;
                           case 9:
                              step = 7;
                              break;
                           default:
                              break stateCheck;
                        }
                        while (true) {
                           switch (step) {
                              case 0:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 6;
                                       continue;
                                    }
                                 }
                                 return;
                              case 1:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 7;
                                       continue;
                                    }
                                 }
                                 return;
                              case 2:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 1;
                                       continue;
                                    }
                                 }
                                 return;
                              case 3:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 2;
                                       continue;
                                    }
                                 }
                                 return;
                              case 4:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 5;
                                       continue;
                                    }
                                 }
                                 return;
                              case 5:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 0;
                                       continue;
                                    }
                                 }
                                 return;
                              case 6:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 3;
                                       continue;
                                    }
                                 }
                                 return;
                              default:
                                 if (!disabled) {
                                    if (!disabled) {
                                       step = 4;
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
               if (!disabled) {
                  // now is read once, before the random draw, and the scheduled time is measured
                  // from it.
                  long now = context.currentTime();
                  // A new SeededRandom is built on every call from a constant seed expression with
                  // the arguments 1 and null; its draw with bound 800000 is added to 3000, so a
                  // draw of 250000 gives a delay of 253000.
                  if (!disabled && !disabled) {
                     // next check time gets a random delay on top of the base interval
                     int delay = 3000 + new SeededRandom((0x1da4208fb81ecd1aL | 0x18d582719e2a55cdL | 0x1cde0271b61f6f65L)
                           << 26 << 29 ^ 0x6bdf9dd5e8af6677L ^ 0x945f9dd5e8af6677L, 1, null).nextInt(800000);
                     if (!disabled && !disabled) {
                        if (!disabled && !disabled) {
                           // The int delay widens to long for the sum; for example now 1000000
                           // with delay 253000 schedules 1253000.
                           database.scheduleAt(now + delay);
                           if (!disabled && !disabled && !disabled) {
                              // context.update() is called only after scheduleAt returns; if
                              // scheduleAt throws, no update happens.
                              context.update();
                              if (!disabled && !disabled) {
                                 return;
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
