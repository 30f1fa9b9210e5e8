/*
 * Attaches one throwable to another as suppressed through a reflected method, after null checks on
 * both arguments. A static enabled flag is switched on at class load, and the decoded name table
 * fills once.
 */
package welsara;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ExceptionSuppressor {
   protected static boolean stringsLoaded;
   private static String[] names;
   private static boolean enabled;

   static {
      // Runs before the strings load, so the flag starts out true for later callers.
      if(!isEnabled()) {
         setEnabled(true);
      }

      initStrings();
   }

   private static final void initStrings() {
      boolean loaded = stringsLoaded;
      if(!loaded) {
         names = new String[]{StringDecoder.decode("", -1779431069), StringDecoder.decode("", -798624463), StringDecoder.decode("", 1554561426), StringDecoder.decode("", -2089694877), StringDecoder.decode("", 1364717642), StringDecoder.decode("", 1155773931), StringDecoder.decode("", -89378815)};
      }
   }

   /**
    * Does nothing beyond the checks when the reflected method is absent. If the flag was off on
    * entry, a marker value is recorded afterwards.
    */
   public void attachSuppressed(Throwable throwable, Throwable suppressed) throws IllegalAccessException, InvocationTargetException {
      boolean wasEnabled = isEnabled();
      NullChecks.checkParameter(throwable, names[0]);
      NullChecks.checkParameter(suppressed, names[1]);
      Method addSuppressedMethod = ReflectionMethods.addSuppressed;
      if(addSuppressedMethod != null) {
         addSuppressedMethod.invoke(throwable, new Object[]{suppressed});
      }

      if(!wasEnabled) {
         StringDecoder.mark(StringDecoder.currentMark());
      }

   }

   public static final void setEnabled(boolean value) {
      enabled = value;
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final boolean isDisabled() {
      return !isEnabled();
   }

   public ExceptionSuppressor() {
      boolean loaded = stringsLoaded;
   }
}
