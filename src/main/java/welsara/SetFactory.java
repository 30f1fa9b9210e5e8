/*
 * Static helpers that turn arrays and sets into Set results. Empty input maps to a shared empty
 * set, a one-element set goes to singletonSet, and larger sets pass through unchanged. Each method
 * first requires ContextHolder.getContextName() to be null and disabled to be false, and it
 * returns null otherwise. For empty input, the static level field also matters: levels 1, 2 and 3
 * never return, and any other value gets the shared set. ExtraSetFactory inherits getEntries, and
 * normalize and toSet call it through that subclass.
 */
package welsara;

import java.util.Set;

class SetFactory extends SetHelpers {
   /**
    * Six entries loaded by the static initializer. Index 0 goes to toSet's parameter check and
    * index 5 goes to normalize's.
    */
   private static String[] strings;
   /**
    * Consulted only for empty input. A value of 1, 2 or 3 keeps the call from returning, and 0 or
    * any other value yields the shared empty set.
    */
   protected static int level;
   protected static boolean disabled;

   static {
      loadStrings();
   }

   /**
    * Returns EmptyEntries.INSTANCE, cast to Set, only when no context name is set and disabled is
    * false; in every other case it returns null.
    */
   public static final Set getEntries() {
      String contextName = ContextHolder.getContextName();
      boolean disabled = SetFactory.disabled;
      return contextName == null && !disabled && !disabled ? (Set)EmptyEntries.INSTANCE : null;
   }

   private static final void loadStrings() {
      boolean disabled = SetFactory.disabled;
      if (!disabled) {
         // encoded string table
         strings = new String[]{StringCipher.decode("", -715711100),
               StringCipher.decode("", -1927577296),
               StringCipher.decode("", -1515139263),
               StringCipher.decode("", 1062315185),
               StringCipher.decode("", 1823387253),
               StringCipher.decode("", -3118593)};
      }
   }

   /**
    * Chooses by size. Size 0 gives the getEntries set, size 1 gives singletonSet of the lone
    * element, and a larger set comes back as the same object. For example, a three-element set is
    * returned unchanged.
    */
   public static final Set normalize(Set set) {
      String contextName = ContextHolder.getContextName();
      boolean disabled = SetFactory.disabled;
      if (contextName == null && !disabled) {
         int level = SetFactory.level;
         if (!disabled && !disabled) {
            // The null check runs only after the context and disabled gates have passed. When a
            // context name is present, a null set gets a null result instead of being rejected.
            Preconditions.checkNotNullParameter(set, strings[5]);
            if (!disabled && !disabled) {
               Set result;
               // size() is read once here. In case 1, the iterator's first element is also the
               // only one.
               switch(set.size()) {
               case 0:
                  if (!disabled) {
                     l0: {
                        if (level != 0) {
                           if (!disabled && !disabled) {
                              // flow guard: a known non-zero level never returns
                              l1: {
                                 int step;
                                 switch(level) {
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
                                    break l1;
                                 default:
                                    break l0;
                                 }

                                 while (true) {
                                    switch(step) {
                                    case 0: {
                                       int mark = 1;
                                       // contextName is known to be null at this point. Step 1
                                       // therefore repeats itself and steps 0 and 2 alternate, so
                                       // the break in the default case never fires.
                                       if (contextName != null) {
                                          step = 1;
                                          continue;
                                       }
                                       step = 2;
                                       continue;
                                    }
                                    case 1: {
                                       int mark = 0;
                                       if (contextName != null) {
                                          step = 2;
                                          continue;
                                       }
                                       step = 1;
                                       continue;
                                    }
                                    default: {
                                       int mark = 3;
                                       if (contextName != null) {
                                          break;
                                       }
                                       step = 0;
                                       continue;
                                    }
                                    }
                                    break;
                                 }
                              }

                              // Level 3 jumps straight here, and the step loop would also lead
                              // here if it ever broke. This loop spins forever.
                              while (true) {
                                 int mark = 3;
                              }
                           }

                           return null;
                        }
                     }

                     // Level 0, and any level outside 1 to 3, reaches this point and receives the
                     // shared empty set.
                     if (!disabled) {
                        result = ExtraSetFactory.getEntries();
                        break;
                     }
                  }

                  return null;
               case 1:
                  // The one-element set is replaced by singletonSet called with its only element,
                  // and the input set itself is not returned.
                  result = ExtraSetFactory.singletonSet(set.iterator().next());
                  break;
               default:
                  result = set;
               }

               return result;
            }
         }
      }

      return null;
   }

   /**
    * A non-empty array is passed to ArrayAccess.arrayToSet. A zero-length array yields the
    * getEntries set unless level is 1, 2 or 3. For example, toSet(new Object[0]) at level 0
    * returns EmptyEntries.INSTANCE.
    */
   public static final Set toSet(Object[] objects) {
      String contextName = ContextHolder.getContextName();
      boolean disabled = SetFactory.disabled;
      if (contextName == null && !disabled) {
         int level = SetFactory.level;
         if (!disabled && !disabled) {
            // The array must be non-null once the context and disabled gates have passed;
            // strings[0] is passed along with it.
            Preconditions.checkNotNullParameter(objects, strings[0]);
            if (!disabled && !disabled) {
               if (objects.length > 0) {
                  if (!disabled) {
                     return ArrayAccess.arrayToSet(objects);
                  }
               } else if (!disabled) {
                  l0: {
                     if (level != 0) {
                        if (!disabled && !disabled) {
                           // flow guard: a known non-zero level never returns
                           l1: {
                              l2: {
                                 // Level 1 leaves the switch to the first set of checks, and level
                                 // 2 does the same once its own check passes. Level 3 skips to the
                                 // second set of checks. Levels 1, 2 and 3 all end in the loop
                                 // below.
                                 switch(level) {
                                 case 0:
                                    break l1;
                                 case 1:
                                    break;
                                 case 2:
                                    if (!disabled) {
                                       int mark = 1;
                                       if (!disabled) {
                                          break;
                                       }
                                    }
                                    return null;
                                 case 3:
                                    break l2;
                                 default:
                                    break l0;
                                 }

                                 if (disabled) {
                                    return null;
                                 }
                                 int mark = 0;
                                 if (disabled) {
                                    return null;
                                 }
                              }

                              if (disabled) {
                                 return null;
                              }
                              int mark = 1;
                              if (disabled) {
                                 return null;
                              }
                           }

                           // disabled is a local copy that was already checked as false, so this
                           // loop does not end.
                           while (!disabled) {
                              int mark = 3;
                              if (disabled) {
                                 return null;
                              }
                           }
                        }

                        return null;
                     }
                  }

                  // Level 0, and any level outside 1 to 3, reaches this point and gets the shared
                  // empty set.
                  if (!disabled) {
                     return ExtraSetFactory.getEntries();
                  }
               }
            }
         }
      }

      return null;
   }
}
