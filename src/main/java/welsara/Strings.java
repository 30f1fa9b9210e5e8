/*
 * At class initialization, fills a private static array with seven strings from
 * StringCipher.decode, provided initialized is false at that time.
 */
package welsara;

class Strings {
   protected static boolean initialized;
   private static String[] values;

   private static final void init() {
      boolean done = initialized;
      if (!done) {
         values = new String[]{StringCipher.decode("", -567204276), StringCipher.decode("", 1294483393), StringCipher.decode("", -550402348), StringCipher.decode("", -1599734133), StringCipher.decode("", 1576109924), StringCipher.decode("", -46306903), StringCipher.decode("", 393213145)};
         if (done) {
            ;
         }

      }
   }

   static {
      init();
   }
}
