/*
 * Fills a shared table of five decoded strings once, when the class loads, unless the halt flag is
 * already set.
 */
package welsara;

class ConfigStrings extends ConfigStringsBase {
   private static String[] names;
   protected static boolean flowHalted;

   static {
      initStrings();
   }

   private static final void initStrings() {
      boolean halted = flowHalted;
      if(!halted) {
         names = new String[]{StringDecoder.decode("", 1692252132), StringDecoder.decode("", -247850255), StringDecoder.decode("", 686488467), StringDecoder.decode("", 2049379596), StringDecoder.decode("", -1744894155)};
      }
   }
}
