/*
 * Builds a private table of eight strings through StringDecoder.decode when the class initializes,
 * unless disabled is already true at that point.
 */
package welsara;

class TextStrings extends BaseStrings
{
    private static String[] strings;
    protected static boolean disabled;
    
    private static final void initStrings() {
        if (!TextStrings.disabled) {
            TextStrings.strings = new String[] { StringDecoder.decode("", 1315118328),
                    StringDecoder.decode("", -89042638), StringDecoder.decode("", 1332958127),
                    StringDecoder.decode("", 1764016796),
                    StringDecoder.decode("", -658206122), StringDecoder.decode("", 271991895),
                    StringDecoder.decode("", 640902299),
                    StringDecoder.decode("", 890960212) };
        }
    }
    
    static {
        // Runs once per class load, so the table is fixed for the life of the class.
        initStrings();
    }
}
