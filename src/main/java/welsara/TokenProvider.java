/*
 * TokenSource whose getToken always returns one static ShortField that is created when the class
 * loads.
 */
package welsara;

final class TokenProvider extends TokenSource {
   protected static final ShortField token = new ShortField(28789);

   public TokenProvider() {
   }

   @Override
   public ShortField getToken() {
      return token;
   }
}
