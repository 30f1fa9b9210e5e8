/*
 * Extends SetFactory and declares no methods, so subclasses such as ExtraSetFactory reach
 * SetFactory's static helpers through it. At class load it fills its own private 14-entry string
 * table, unless this class's disabled flag is already set.
 */
package welsara;

class StringTable5 extends SetFactory {
   private static String[] strings;
   protected static boolean disabled;

   static {
      loadStrings();
   }

   private static final void loadStrings() {
      // Reads StringTable5.disabled, which is a separate field from SetFactory.disabled.
      boolean disabled = StringTable5.disabled;
      if (!disabled) {
         // encoded string table
         strings = new String[]{StringCipher.decode("", 2049697679),
               StringCipher.decode("", 1553539983),
               StringCipher.decode("", -1997210790),
               StringCipher.decode("", -953039426),
               StringCipher.decode("", -1009914649),
               StringCipher.decode("", -632201893),
               StringCipher.decode("", 279582325),
               StringCipher.decode("", -1943435864),
               StringCipher.decode("", 259252943),
               StringCipher.decode("", 1686787826),
               StringCipher.decode("", -1187790032),
               StringCipher.decode("", 1356126769),
               StringCipher.decode("", 835639977),
               StringCipher.decode("", -460060102)};
      }
   }
}
