/*
 * Returns a Clock, choosing one of two implementations from the os.name system property.
 */
package welsara;

final class PlatformFactory {
   static final Clock create() {
      return "".equals(System.getProperty("os.name")) ? new FallbackAdapter() : new SystemClock();
   }
}
