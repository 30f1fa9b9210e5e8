/*
 * Closes an AutoCloseable while keeping a primary exception first. Without a cause, a failure from
 * close propagates. With a cause, the close failure is attached to the cause as suppressed and not
 * thrown. The static block sets guard to 67 so that verify returns 0 and closeQuietly goes on,
 * while disabled and state control the early returns. Any Throwable, checked ones included, leaves
 * through sneakyThrow unchanged.
 */
package welsara;

import java.lang.reflect.InvocationTargetException;

final class ResourceUtil {
   static {
      if (getGuard() == 0) {
         setGuard(67);
      }

   }

   @Since(
      version = "1.2"
   )
   @Internal
   public static final void closeQuietly(AutoCloseable closeable, Throwable cause) throws IllegalAccessException, InvocationTargetException {
      try {
         int check = verify();
         boolean disabled = ResourceUtil.disabled;
         if (check != 0 || disabled) {
            return;
         }

         int state = ResourceUtil.state;

         if (disabled) {
            return;
         }

         // A null closeable is skipped, and only the state check below still runs.
         if (closeable != null) {
            if (cause == null) {
               // With no cause, an exception from close reaches the outer catch and is rethrown as
               // it is.
               closeable.close();
            } else {
               try {
                  if (disabled) {
                     return;
                  }

                  closeable.close();
                  if (disabled) {
                     return;
                  }
               } catch (Throwable suppressed) {
                  if (disabled) {
                     return;
                  }

                  // The close failure is recorded on cause instead of being thrown, so the
                  // caller's original exception stays the primary one.
                  Throwables.addSuppressed(cause, suppressed);
                  if (disabled) {
                     return;
                  }
               }
            }
         }

         if (disabled) {
            return;
         }

         // Any state from 1 to 12 never returns.
         if (state >= 1 && state <= 12) {
            while (!disabled) {
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws. This throw statement only lets the catch block end without a
         // return.
         throw sneakyThrow(thrown);
      }
   }

   public static final void setGuard(int guard) {
      ResourceUtil.guard = guard;
   }

   public static final int getGuard() {
      return guard;
   }

   public static final int verify() {
      // Returns 102 only while guard is 0. The static block sets guard to 67, so this yields 0
      // unless setGuard(0) is called.
      return getGuard() == 0 ? 102 : 0;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   protected static int state;
   protected static boolean disabled;
   private static int guard;
}
