/*
 * Creates Pair objects on request unless a decoder array from Singleton exists or the initialized
 * flag is set; class loading also fills a two-entry string table.
 */
package welsara;

final class PairFactory {
   private static String[] strings;
   protected static boolean initialized;

   static {
      initStrings();
   }

   // Returns null while the decoder cache is present or the flag is set
   public static final Pair newPair(Object first, Object second) {
      // The Singleton is asked again on every call, so any non-null array, even an empty one,
      // blocks creation.
      StringDecoder[] cache = Singleton.getDecoders();
      boolean initializedFlag = initialized;
      if(cache != null || initializedFlag || initializedFlag) {
         return null;
      }

      return new Pair(first, second);
   }

   private static final void initStrings() {
      boolean initializedFlag = initialized;
      if(!initializedFlag) {
         strings = new String[]{StringDecoder.decode("",1695626509), StringDecoder.decode("",-1887097188)};
         if(!initializedFlag) {
            return;
         }
      }

   }
}
