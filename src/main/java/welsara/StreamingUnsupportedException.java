/*
 * A DataException for a named feature that does not support streaming; the exception keeps that
 * feature's name.
 */
package welsara;

public final class StreamingUnsupportedException extends DataException {
   private static final long serialVersion = 1L;
   private final String featureName;

   public StreamingUnsupportedException(String featureName) {
      // For example, "parser" gives the message "The parser doesn't support streaming."
      super("The " + featureName + " doesn't support streaming.");
      this.featureName = featureName;
   }
}
