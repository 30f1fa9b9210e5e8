/*
 * Runs SQL through the ConfigProvider found in the registry held by PluginHolder. update passes a
 * StatementBinder to database.update and closes the binder through Closeables.close on both the
 * normal and the failing path. query and queryDispatch return a ResultSet without closing the
 * binder; queryDispatch chooses query, queryAlt or queryLegacy by testing the SQL text against six
 * prefixes that the static initializer fills through initQueries. The static state value picks
 * between the database call and a chain of labeled jumps, and disabled, read once per call, makes
 * each method return its fallback value.
 */
package welsara;

import java.io.Closeable;
import java.sql.ResultSet;

final class SqlQueryRunner {
   /**
    * Filled once by initQueries. In queryDispatch, index 0 routes to query and indexes 1 to 5
    * route to queryAlt.
    */
   private static String[] prefixes;
   /**
    * 0, or a value outside the range each method switches on, lets the database call run. In-range
    * non-zero values send control into labeled jumps or a next-driven loop instead.
    */
   protected static int state;
   /**
    * Each method copies this once at entry. When it is true, the method returns 426585988 or null
    * without touching the database.
    */
   protected static boolean disabled;
   /**
    * Read through getKey; getCode returns 46 only while it is 0.
    */
   private static int key;

   /**
    * Returns what database.update(binder) returns. Returns 426585988 when StringSequence.probe()
    * is 0 or disabled is true.
    */
   public static final int update(StatementBinder binder) {
      int probe = StringSequence.probe();
      boolean disabled = SqlQueryRunner.disabled;
      if(probe != 0 && !disabled) {
         int state = SqlQueryRunner.state;
         if(!disabled && !disabled) {
            // The ConfigProvider is looked up on every call, before the binder is used.
            ConfigProvider database = PluginHolder.instance.registry().get(ConfigProvider.class);
            if(!disabled && !disabled) {
               // The binder is held as a Closeable so both paths below can close it. error records
               // the failure that is passed along with it to Closeables.close.
               Closeable closeable = binder;
               if(!disabled) {
                  Throwable error = null;
                  if(!disabled) {
                     // Each label below is the target of one or more break statements. A break
                     // jumps to the code after that label's closing brace, so the lines right
                     // after a block's end run for the states that break out of it.
                     alpha: {
                     bravo: {
                     charlie: {
                     delta: {
                     echo: {
                     foxtrot: {
                     golf: {
                     hotel: {
                     india: {
                     juliet: {
                     kilo: {
                     lima: {
                     mike: {
                     november: {
                     oscar: {
                     papa: {
                     quebec: {
                     romeo: {
                        // State 0 or a value outside 1 to 17 reaches database.update. States 1 to
                        // 17 jump out through a label, so update is not called on those paths.
                        int result;
                        try {
                           try {
                              if(disabled) {
                                 return 426585988;
                              }

                              if(state != 0) {
                                 if(disabled || disabled) {
                                    return 426585988;
                                 }

                                 switch(state) {
                                 case 0:
                                    break echo;
                                 case 1:
                                    break hotel;
                                 case 2:
                                    break juliet;
                                 case 3:
                                    break kilo;
                                 case 4:
                                    break lima;
                                 case 5:
                                    break oscar;
                                 case 6:
                                    break delta;
                                 case 7:
                                    break foxtrot;
                                 case 8:
                                    break alpha;
                                 case 9:
                                    break golf;
                                 case 10:
                                    break papa;
                                 case 11:
                                    break bravo;
                                 case 12:
                                    break india;
                                 case 13:
                                    break november;
                                 case 14:
                                    break mike;
                                 case 15:
                                    break charlie;
                                 case 16:
                                    break quebec;
                                 case 17:
                                    break romeo;
                                 default:
                                    break;
                                 }
                              }

                              if(disabled) {
                                 return 426585988;
                              }

                              // Any Throwable from this call goes to the inner catch.
                              result = database.update(binder);
                              if(disabled || disabled) {
                                 return 426585988;
                              }
                           } catch (Throwable failure) {
                              if(!disabled) {
                                 error = failure;
                                 if(!disabled) {
                                    throw failure;
                                 }
                              }
                              return 426585988;
                           }
                        } catch (Throwable failure) {
                           if(!disabled && !disabled) {
                              Closeables.close(closeable, error);
                              if(!disabled) {
                                 throw failure;
                              }
                           }
                           return 426585988;
                        }

                        // Normal path: closes the binder with error still null, then returns the
                        // result. On each of the two paths Closeables.close is called once.
                        Closeables.close(closeable, error);
                        if(!disabled) {
                           return result;
                        }
                        return 426585988;
                     }

                     // Reached from state 17. break golf continues at the step 0 tail after golf,
                     // then goes through the foxtrot tail's break charlie to the loop after alpha.
                     if(!disabled) {
                        int step = 3;
                        if(!disabled) {
                           break golf;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 16; it falls through into the loop after papa.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 1;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 10 and from the state 16 tail. Its only exit is the
                     // return inside, which needs disabled to be true.
                     while(!disabled) {
                        int step = 8;
                        if(disabled) {
                           return 426585988;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 5. It falls through the state 13 and state 14 tails to
                     // break echo.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 14;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 13 and from the state 5 tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 3;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from states 14, 13 and 5. break echo leads through the delta,
                     // charlie and bravo tails to the loop after alpha.
                     if(!disabled) {
                        int step = 12;
                        if(!disabled) {
                           break echo;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 4. break hotel continues at the hotel tail, the same
                     // path state 1 takes.
                     if(!disabled) {
                        int step = 10;
                        if(!disabled) {
                           break hotel;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 3. break bravo jumps to the code after bravo, which
                     // falls into the loop after alpha.
                     if(!disabled) {
                        int step = 0;
                        if(!disabled) {
                           break bravo;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 2; it falls through into the loop after india.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 9;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from states 12 and 2. Its only exit is the return inside.
                     while(!disabled) {
                        int step = 12;
                        if(disabled) {
                           return 426585988;
                        }
                     }
                     return 426585988;
                     }

                     // Reached from state 1 and from the state 4 path; it falls through to the
                     // golf tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 17;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from states 9, 1, 4 and 17, all of which continue into the foxtrot
                     // tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 0;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 7 and the paths above. break charlie skips the echo and
                     // delta tails.
                     if(!disabled) {
                        int step = 16;
                        if(!disabled) {
                           break charlie;
                        }
                     }
                     return 426585988;
                     }

                     // Reached only through break echo from the mike tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 14;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 6 and from the echo tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 17;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 15, from break charlie, and from the delta tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 7;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Reached from state 11, from break bravo in the kilo tail, and from the
                     // charlie tail.
                     if(disabled) {
                        return 426585988;
                     }
                     int step = 14;
                     if(disabled) {
                        return 426585988;
                     }
                     }

                     // Every path out of alpha ends here, including state 8. Like the other
                     // while(!disabled) loops, its only exit is the return inside.
                     while(!disabled) {
                        int step = 4;
                        if(disabled) {
                           return 426585988;
                        }
                     }
                  }
               }
            }
         }
      }
      // Fallback when probe is 0 or disabled was true at entry.
      return 426585988;
   }

   /**
    * Returns database.query(binder) when StringSequence.getSeed() is 0 and disabled is false, and
    * null otherwise. The gate is seed == 0, the opposite sense of update's probe != 0 test.
    */
   public static final ResultSet query(StatementBinder binder) {
      int seed = StringSequence.getSeed();
      boolean disabled = SqlQueryRunner.disabled;
      if(seed == 0 && !disabled) {
         int state = SqlQueryRunner.state;
         if(!disabled && !disabled) {
            ConfigProvider database = PluginHolder.instance.registry().get(ConfigProvider.class);
            if(!disabled) {
               dispatch: {
                  // State 0 or a value outside 0 to 7 reaches database.query. Cases 1 and 7 enter
                  // a while(!disabled) loop; the other cases start the next loop, which cycles
                  // 0→2→3→1→0.
                  if(state != 0) {
                     if(!disabled && !disabled) {
                        int next;
                        switch(state) {
                        case 0:
                           next = 0;
                           break;
                        case 1:
                           while(!disabled) {
                              int step = 2;
                              if(disabled) {
                                 return null;
                              }
                           }
                           return null;
                        case 2:
                           if(!disabled) {
                              int step = 0;
                              if(!disabled) {
                                 next = 1;
                                 break;
                              }
                           }
                           return null;
                        case 3:
                           if(!disabled) {
                              int step = 4;
                              if(!disabled) {
                                 next = 3;
                                 break;
                              }
                           }
                           return null;
                        case 4:
                           next = 1;
                           break;
                        case 5:
                           next = 2;
                           break;
                        case 6:
                           next = 3;
                           break;
                        case 7:
                           while(!disabled) {
                              int step = 7;
                              if(disabled) {
                                 return null;
                              }
                           }
                           return null;
                        default:
                           break dispatch;
                        }

                        while(true) {
                           switch(next) {
                           case 0:
                              if(!disabled) {
                                 int step = 0;
                                 if(!disabled) {
                                    next = 2;
                                    continue;
                                 }
                              }
                              return null;
                           case 1:
                              if(!disabled) {
                                 int step = 7;
                                 if(!disabled) {
                                    next = 0;
                                    continue;
                                 }
                              }
                              return null;
                           case 2:
                              if(!disabled) {
                                 int step = 6;
                                 if(!disabled) {
                                    next = 3;
                                    continue;
                                 }
                              }
                              return null;
                           default:
                              if(!disabled) {
                                 int step = 3;
                                 if(!disabled) {
                                    next = 1;
                                    continue;
                                 }
                              }
                              return null;
                           }
                        }
                     }
                     return null;
                  }
               }

               if(!disabled && !disabled) {
                  // Unlike update, no Closeables.close call follows here.
                  return database.query(binder);
               }
            }
         }
      }
      return null;
   }

   /**
    * Chooses the database call from the binder's SQL text. Null SQL goes to queryLegacy, text
    * matching prefixes[0] to query, text matching any of prefixes[1] to prefixes[5] to queryAlt,
    * and anything else to queryLegacy. It shares query's gate, so it returns null when getSeed()
    * is not 0 or disabled is true.
    */
   public static final ResultSet queryDispatch(StatementBinder binder) {
      int seed = StringSequence.getSeed();
      boolean disabled = SqlQueryRunner.disabled;
      if(seed == 0 && !disabled) {
         int state = SqlQueryRunner.state;
         if(!disabled && !disabled) {
            ConfigProvider database = PluginHolder.instance.registry().get(ConfigProvider.class);
            if(!disabled && !disabled && !disabled) {
               ResultSet set;
               if(binder.getSql() == null) {
                  if(disabled) {
                     return null;
                  }

                  dispatch: {
                     // With null SQL, state 0 or a value outside 0 to 8 reaches queryLegacy;
                     // in-range values start the next loop below.
                     if(state != 0) {
                        if(!disabled && !disabled) {
                           int next;
                           switch(state) {
                           case 0: {
                              int step = 3;
                              if(seed != 0) {
                                 step = 8;
                                 next = 0;
                                 break;
                              }
                              next = 2;
                              break;
                           }
                           case 1: {
                              int step = 8;
                              next = 0;
                              break;
                           }
                           case 2:
                              next = 0;
                              break;
                           case 3:
                              next = 1;
                              break;
                           case 4:
                              next = 2;
                              break;
                           case 5:
                              next = 3;
                              break;
                           case 6:
                              next = 4;
                              break;
                           case 7:
                              next = 5;
                              break;
                           case 8:
                              next = 6;
                              break;
                           default:
                              break dispatch;
                           }

                           // seed is 0 here because of the gate, so every seed != 0 branch is
                           // skipped. next then goes 0→5, 1→5, 2→5, 3→6, 4→1, 5→1 and 6→0; for
                           // example, state 4 starts at 2 and runs 2→5→1→5 and so on.
                           while(true) {
                              switch(next) {
                              case 0: {
                                 int step = 5;
                                 if(seed != 0) {
                                    next = 1;
                                    continue;
                                 }
                                 next = 5;
                                 continue;
                              }
                              case 1: {
                                 int step = 6;
                                 if(seed != 0) {
                                    next = 2;
                                    continue;
                                 }
                                 next = 5;
                                 continue;
                              }
                              case 2: {
                                 int step = 1;
                                 if(seed != 0) {
                                    next = 3;
                                    continue;
                                 }
                                 next = 5;
                                 continue;
                              }
                              case 3: {
                                 int step = 1;
                                 if(seed != 0) {
                                    next = 4;
                                    continue;
                                 }
                                 next = 6;
                                 continue;
                              }
                              case 4: {
                                 int step = 6;
                                 if(seed != 0) {
                                    next = 5;
                                    continue;
                                 }
                                 next = 1;
                                 continue;
                              }
                              case 5: {
                                 int step = 4;
                                 if(seed != 0) {
                                    next = 6;
                                    continue;
                                 }
                                 next = 1;
                                 continue;
                              }
                              default: {
                                 int step = 3;
                                 next = 0;
                                 continue;
                              }
                              }
                           }
                        }
                        return null;
                     }
                  }

                  if(disabled) {
                     return null;
                  }

                  set = database.queryLegacy(binder);
               } else {
                  String sql = binder.getSql();
                  // getSql is called again for each test. prefixes[0] is tried first, so text that
                  // matches it and a later prefix goes to query.
                  if(StringUtils.startsWith(sql, prefixes[0], false, 2, null)) {
                     set = database.query(binder);
                  } else {
                     String text = binder.getSql();
                     // The five tests short-circuit in index order, and any match sends the binder
                     // to queryAlt.
                     if(StringUtils.startsWith(text, prefixes[1], false, 2, null)
                           || StringUtils.startsWith(text, prefixes[2], false, 2, null)
                           || StringUtils.startsWith(text, prefixes[3], false, 2, null)
                           || StringUtils.startsWith(text, prefixes[4], false, 2, null)
                           || StringUtils.startsWith(text, prefixes[5], false, 2, null)) {
                        // queryAlt's result is cast, so a value of another type throws
                        // ClassCastException here.
                        set = (ResultSet)database.queryAlt(binder);
                     } else {
                        set = database.queryLegacy(binder);
                     }
                  }
               }
               return set;
            }
         }
      }
      return null;
   }

   /**
    * Decodes the six prefixes in the index order that queryDispatch relies on; this runs only when
    * disabled is false.
    */
   private static final void initQueries() {
      boolean disabled = SqlQueryRunner.disabled;
      if(!disabled) {
         prefixes = new String[]{StringDecoder.decode("", -1391026611),
               StringDecoder.decode("", 139913368),
               StringDecoder.decode("", -1866355093),
               StringDecoder.decode("", 1745695822),
               StringDecoder.decode("", 408415672),
               StringDecoder.decode("", 599613620)};
         if(!disabled) {
            return;
         }
      }

   }

   public static void setKey(int value) {
      key = value;
   }

   public static int getKey() {
      return key;
   }

   /**
    * Returns 46 while key is 0 and 0 for any other key; for example, after setKey(22) it returns
    * 0.
    */
   public static int getCode() {
      return getKey() == 0?46:0;
   }

   static {
      // Class initialization runs this block before any static method of the class executes, so
      // prefixes is filled before queryDispatch first reads it. disabled still holds its default
      // false at this point.
      if(getCode() == 0) {
         setKey(22);
      }

      initQueries();
   }
}
