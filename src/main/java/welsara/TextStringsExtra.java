/*
 * Builds its own private table of thirteen decoded strings when the class initializes. Its strings
 * and disabled fields hide those of TextStrings rather than sharing them.
 */
package welsara;

class TextStringsExtra extends TextStrings
{
    private static String[] strings;
    protected static boolean disabled;
    
    private static final void initStrings() {
        if (!TextStringsExtra.disabled) {
            TextStringsExtra.strings = new String[] { StringDecoder.decode("", -1108330109), StringDecoder.decode("", 2046456266),
                    StringDecoder.decode("", -898867376), StringDecoder.decode("", 302574216),
                    StringDecoder.decode("", -355629878),
                    StringDecoder.decode("", 494499127),
                    StringDecoder.decode("", 600935390),
                    StringDecoder.decode("", -435100726), StringDecoder.decode("", 1637373990),
                    StringDecoder.decode("", 1874722941),
                    StringDecoder.decode("", -412345137),
                    StringDecoder.decode("", -541131345),
                    StringDecoder.decode("", -556294039) };
        }
    }
    
    static {
        // Java initializes TextStrings first, so the parent's eight-entry table is already built
        // when this block runs.
        initStrings();
    }
}
