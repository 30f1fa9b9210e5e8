/*
 * Holds nothing; its public constructor only delegates to the private one.
 */
package welsara;

final class HelperUtils {
   public HelperUtils(SyntheticMarker marker) {
      this();
   }

   private HelperUtils() {
   }
}
