/*
 * A checked exception for data errors that can carry the exception which caused it.
 */
package welsara;

public class DataException extends Exception {
   private static final long serialVersion = 2772690708123267100L;

   public DataException(String message) {
      super(message);
   }

   public DataException(String message, Exception cause) {
      super(message);
      // The message stays exactly as given, and the cause is attached afterwards.
      this.initCause(cause);
   }
}
