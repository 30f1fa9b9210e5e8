/*
 * Holds a private table of eight decoded strings, built once when the class loads and only if
 * DISABLED is false at that moment.
 */
package welsara;

class StringTable6 extends StringTableBase {
	
	static {
		initStrings();
	}
	
	private static final void initStrings() {
		if (!DISABLED) {
			strings = new String[] {
					StringDecoder.decode("", -872941164),
					StringDecoder.decode("", -55572941),
					StringDecoder.decode("", -73998986),
					StringDecoder.decode("", -1275610916),
					StringDecoder.decode("", 355232604),
					StringDecoder.decode("", -1416064280),
					StringDecoder.decode("", -732434139),
					StringDecoder.decode("", 1030367371)
			};
            if (!DISABLED) {
                return;
            }
        }
    }

    /**
     * Stays null when initStrings skipped filling it.
     */
    private static String[] strings;
    protected static boolean DISABLED;

}
