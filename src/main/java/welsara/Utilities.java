/*
 * Holds a static halted flag; the public constructor ignores its marker and delegates.
 */
package welsara;

final class Utilities {
   protected static boolean halted;

   public Utilities(SyntheticMarker marker) {
      this();
   }

   private Utilities() {
   }
}
