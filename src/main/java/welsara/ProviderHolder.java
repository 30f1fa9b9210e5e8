/*
 * Fetches an object from the handler that ChatPacketListener.getHandler() supplies, gated by
 * Config4 availability and the static disabled flag. The public static resolve checks
 * Config4.isAvailable() and then calls the private lookup. lookup checks Config4.isUnavailable()
 * again before asking the handler, and any failed check yields null.
 */
package welsara;

final class ProviderHolder {
   protected static int state;
   protected static boolean disabled;

   private ProviderHolder() {
   }

   /**
    * The SyntheticMarker parameter only selects this overload; it is not stored, and the instance
    * carries no state of its own.
    */
   public ProviderHolder(SyntheticMarker marker) {
      this();
      boolean flag = disabled;
   }

   public static final Object resolve(ProviderHolder holder) {
      boolean available = Config4.isAvailable();
      boolean disabled = ProviderHolder.disabled;
      return !available || disabled || disabled ? null : holder.lookup();
   }

   private final Object lookup() {
      boolean unavailable = Config4.isUnavailable();
      boolean disabled = ProviderHolder.disabled;
      if (!unavailable && !disabled) {
         int state = ProviderHolder.state;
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
                              return null;
                           case 1:
                              break;
                           case 2:
                              break inner;
                           default:
                              // A state above 2 or below 0 leaves through the outer label and
                              // reaches the handler call just as state 0 does.
                              break outer;
                        }
                        if (disabled) {
                           return null;
                        }
                        if (disabled) {
                           return null;
                        }
                     }
                     while (!disabled) {
                        if (disabled) {
                           return null;
                        }
                     }
                  }
                  return null;
               }
            }
            if (!disabled && !disabled) {
               // The handler is fetched fresh on each lookup, so a replaced handler is picked up
               // on the next call.
               LazySupplier handler = ChatPacketListener.getHandler();
               if (!disabled) {
                  if (!disabled) {
                     return handler.get();
                  }
               }
            }
         }
      }
      return null;
   }

   static {
      boolean flag = disabled;
   }
}
