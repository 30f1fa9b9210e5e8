/*
 * An unchecked exception that carries the offending value, with String.valueOf(value) as its
 * message, so a null value gives the message "null". A static code, set to 39 when the class
 * loads, controls getValue, which returns null whenever the code is 0.
 */
package welsara;

public class ValueException extends RuntimeException {
   private final Object value;
   private static int code;

   static {
      if (getCode() == 0) {
         setCode(39);
      }
   }

   public final Object getValue() {
      return getCode() != 0 ? this.value : null;
   }

   public ValueException(Object value) {
      super(String.valueOf(value));
      this.value = value;
   }

   public static void setCode(int code) {
      ValueException.code = code;
   }

   public static int getCode() {
      return code;
   }

   public static int fallbackCode() {
      if (getCode() == 0) {
         return 121;
      }
      return 0;
   }
}
