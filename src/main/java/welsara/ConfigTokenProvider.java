/*
 * TokenSource subclass whose getToken always returns the same static ShortField, which is created
 * once when the class loads.
 */
package welsara;

final class ConfigTokenProvider extends TokenSource {
   protected static final ShortField token = new ShortField(25461);

   @Override
   public ShortField getToken() {
      return token;
   }

   public ConfigTokenProvider() {
   }
}
