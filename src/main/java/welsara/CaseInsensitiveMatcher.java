/*
 * Compares two characters, optionally ignoring case, and at class load fills a static array of
 * decoded strings. The static disabled switch short-circuits both: charsMatch then accepts any
 * pair, and initStrings leaves the array null.
 */
package welsara;

class CaseInsensitiveMatcher extends BaseTextHelper {
    private static String[] strings;

    static {
        initStrings();
    }

    /**
     * With ignoreCase set, both the upper-case and lower-case forms are compared, because case
     * mapping is not symmetric for every character. For example, 'a' and 'A' match through the
     * upper-case test.
     */
    public static final boolean charsMatch(char ch1, char ch2, boolean ignoreCase) {
        if (disabled) {
            return true;
        }
        if (ch1 == ch2) {
            return true;
        }
        if (ignoreCase) {
            if (Character.toUpperCase(ch1) == Character.toUpperCase(ch2)) {
                return true;
            }
            if (Character.toLowerCase(ch1) == Character.toLowerCase(ch2)) {
                return true;
            }
        }
        return false;
    }

    private static final void initStrings() {
        if (disabled) {
            return;
        }
        strings = new String[] {
                StringDecoder.decode("", -1705071909),
                StringDecoder.decode("", 1576305701),
                StringDecoder.decode("", 1870958910),
                StringDecoder.decode("", 550714848),
                StringDecoder.decode("", -746258150),
                StringDecoder.decode("", -998636919),
                StringDecoder.decode("", 688957643),
                StringDecoder.decode("", 2131465534),
                StringDecoder.decode("", -314613335),
                StringDecoder.decode("", -2067160076),
                StringDecoder.decode("", -1397631060),
                StringDecoder.decode("", -966314544)
      };
   }

   protected static int mode;
   protected static boolean disabled;
}
