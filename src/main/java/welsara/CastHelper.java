/*
 * Casts an arbitrary object to Iterable and reports mismatches as ClassCastException. Every method
 * first requires Preconditions.getDecoders() to be non-null and the static aborted flag to be
 * false, and otherwise returns null or does nothing. asIterable rejects objects that are
 * StatementMarker but not ListMarker through checkType, which formats a message from the messages
 * table and passes it to fail, and then delegates to castToIterable. Each throw goes through
 * wrapCast, which hands the exception and this class's name to Preconditions.sanitizeStackTrace
 * before throwing it.
 */
package welsara;

final class CastHelper {
   public CastHelper() {
   }

   /**
    * Returns the object cast to Iterable when the guards pass and state is zero or not 1 or 2; a
    * null object casts to null. The local disabled copies aborted on entry, so every later
    * disabled check sees that entry value.
    */
   public static final Iterable castToIterable(Object object) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      boolean disabled = aborted;
      if (decoders != null && !disabled) {
         int localState = state;
         if (!disabled) {
            int next;
            resume: {
               fallback: {
                  reset: {
                     try {
                        if (disabled) {
                           return null;
                        }

                        // States 1 and 2 skip the cast and go into the loop below, state 1 with
                        // next set to 1 and state 2 through the reset block with next set to 0.
                        if (localState != 0) {
                           if (disabled || disabled) {
                              return null;
                           }

                           switch(localState) {
                           case 0:
                              break fallback;
                           case 1:
                              next = 1;
                              break resume;
                           case 2:
                              break reset;
                           default:
                              break;
                           }
                        }

                        if (disabled) {
                           return null;
                        }

                        return (Iterable)object;
                     } catch (ClassCastException e) {
                        if (!disabled && !disabled) {
                           throw wrapCast(e);
                        }

                        return null;
                     }
                  }

                  if (!disabled) {
                     int step = 1;
                     if (!disabled) {
                        next = 0;
                        break resume;
                     }
                  }

                  return null;
               }

               next = 0;
            }

            while(true) {
               if (next != 0) {
                  if (!disabled) {
                     int step = 1;
                     if (!disabled) {
                        next = 0;
                        continue;
                     }
                  }

                  return null;
               }

               if (disabled) {
                  return null;
               }

               int step = 2;
               if (disabled) {
                  break;
               }

               next = 1;
            }

            return null;
         }
      }

      return null;
   }

   /**
    * Returns the object as Iterable after a marker check, in which a StatementMarker is accepted
    * only if it is also a ListMarker. State values 1 through 4 are routed into the dispatch below
    * and never reach the cast, while any other value falls through to castToIterable.
    */
   public static final Iterable asIterable(Object object) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      boolean disabled = aborted;
      if (decoders != null && !disabled) {
         int localState = state;
         if (!disabled && !disabled) {
            if (object instanceof StatementMarker) {
               if (disabled) {
                  return null;
               }

               if (!(object instanceof ListMarker)) {
                  if (disabled || disabled) {
                     return null;
                  }

                  // checkType throws whenever its guards pass, so this call fails with a message
                  // naming the object's class and using messages[4] as the expected type.
                  checkType(object, messages[4]);
                  if (disabled) {
                     return null;
                  }
               }
            }

            if (!disabled) {
               dispatch: {
                  if (localState != 0) {
                     if (!disabled && !disabled) {
                        int next;
                        resume: {
                           spin: {
                              switch(localState) {
                              case 0:
                                 next = 0;
                                 break resume;
                              case 1:
                                 next = 1;
                                 break resume;
                              case 2:
                                 break spin;
                              case 3:
                                 break;
                              case 4:
                                 if (!disabled) {
                                    int step = 1;
                                    if (!disabled) {
                                       break;
                                    }
                                 }

                                 return null;
                              default:
                                 break dispatch;
                              }

                              if (disabled) {
                                 return null;
                              }

                              int step = 0;
                              if (disabled) {
                                 return null;
                              }
                           }

                           while(!disabled) {
                              int step = 2;
                              if (disabled) {
                                 return null;
                              }
                           }

                           return null;
                        }

                        while(true) {
                           if (next != 0) {
                              if (!disabled) {
                                 int step = 4;
                                 if (!disabled) {
                                    next = 0;
                                    continue;
                                 }
                              }

                              return null;
                           }

                           if (disabled) {
                              return null;
                           }

                           int step = 2;
                           if (disabled) {
                              break;
                           }

                           next = 1;
                        }

                        return null;
                     }

                     return null;
                  }
               }

               if (!disabled) {
                  return castToIterable(object);
               }
            }
         }
      }

      return null;
   }

   /**
    * Declared to return ClassCastException so callers can write throw wrapCast(e), but when the
    * guards pass it throws the sanitized exception itself; it returns null only when the guards
    * fail.
    */
   public static final ClassCastException wrapCast(ClassCastException e) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      if (decoders != null && !aborted && !aborted) {
         throw (ClassCastException)sanitizeTrace(e);
      } else {
         return null;
      }
   }

   /**
    * Passes the throwable and the fully qualified name of CastHelper to
    * Preconditions.sanitizeStackTrace and returns that result, or null when the guards fail.
    */
   private static final Throwable sanitizeTrace(Throwable t) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      if (decoders != null && !aborted && !aborted) {
         Class helperClass = CastHelper.class;
         return Preconditions.sanitizeStackTrace(t, helperClass.getName());
      } else {
         return null;
      }
   }

   /**
    * Returns normally only when the guards fail; otherwise the new exception is thrown from inside
    * wrapCast.
    */
   public static final void fail(String message) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      boolean disabled = aborted;
      if (decoders != null && !disabled && !aborted) {
         throw wrapCast(new ClassCastException(message));
      }
   }

   /**
    * Builds the text as type name, then messages[1], then expectedType, and hands it to fail, so
    * it throws whenever its guards pass. The type name is the runtime class name, for example
    * java.lang.String for a string argument, or messages[0] when object is null.
    */
   public static final void checkType(Object object, String expectedType) {
      StringDecoder[] decoders = Preconditions.getDecoders();
      boolean disabled = aborted;
      if (decoders != null && !disabled && !aborted) {
         String type;
         if (object == null) {
            if (disabled) {
               return;
            }

            type = messages[0];
         } else {
            Class cls = object.getClass();
            type = cls.getName();
         }

         StringBuilder builder = new StringBuilder();
         String msg = messages[1];
         builder.append(type).append(msg).append(expectedType);
         String message = builder.toString();
         fail(message);
      }
   }

   /**
    * Fills messages with eleven decoded entries, of which this class reads indexes 0, 1 and 4.
    */
   private static final void initMessages() {
      boolean disabled = aborted;
      if (!disabled) {
         messages = new String[]{StringDecoder.decode("", -1042754125), StringDecoder.decode("", -1255193219), StringDecoder.decode("", 1977898733), StringDecoder.decode("", -1741300079), StringDecoder.decode("", 652786505), StringDecoder.decode("", 889715571), StringDecoder.decode("", 828138806), StringDecoder.decode("", -1001193862), StringDecoder.decode("", 450573247), StringDecoder.decode("", 410479786), StringDecoder.decode("", 489338897)};
         if (!disabled) {
            return;
         }
      }
   }

   /**
    * Read on entry by castToIterable and asIterable; zero lets both reach the cast.
    */
   protected static int state = 0;
   /**
    * When true, every guard in this class fails.
    */
   protected static boolean aborted = false;
   private static String[] messages;

   static {
      // aborted is declared above this block and is already false here, so the table is filled
      // during class initialization.
      initMessages();
   }
}
