/*
 * Builds the single INSTANCE during class initialization and hands out one decoded string through
 * toString. The static block may first swap in a new four-slot decoder array. Unless disabled is
 * set, it then fills strings and creates the instance, so INSTANCE stays null when disabled.
 */
package welsara;

final class Singleton {

	private Singleton() {};

	protected static final Singleton INSTANCE;
	private static String[] strings;
	protected static int branch;
	protected static boolean disabled;
	private static StringDecoder[] decoders;

	static {
		// The decoder array is replaced only when one already exists, so a null array stays null
		// here.
		if (getDecoders() != null) {
			setDecoders(new StringDecoder[4]);
		}
		boolean off = Singleton.disabled;
		Singleton instance = null;
		if (!off) {
			int mode = Singleton.branch;
			initStrings();
			instance = new Singleton();
			switch (mode) {
				case 1:
				case 2:
					// these branch values never finish class initialization
					while (!off) {
					}
					break;
				default:
					break;
			}
		}
		INSTANCE = instance;
	}

	@Override
	public String toString() {
		StringDecoder[] current = getDecoders();
		if (current != null || Singleton.disabled) {
			return null;
		}
		// Reaching this point needs a null decoder array and disabled false, the state in which
		// initStrings has filled strings.
		return strings[0];
	}

	private static final void initStrings() {
		boolean off = Singleton.disabled;
		if (!off) {
			strings = new String[]{StringDecoder.decode("", 55384025)};
		}
	}

	public static final void setDecoders(StringDecoder[] decoders) {
		Singleton.decoders = decoders;
	}

	public static final StringDecoder[] getDecoders() {
		return decoders;
	}
}
