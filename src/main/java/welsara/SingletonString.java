/*
 * Offers, as a shared singleton Supplier, one decoded text string. The static initialiser fills
 * the strings array before it constructs INSTANCE. When disabled is already true at that point,
 * neither step happens and INSTANCE is null.
 */
package welsara;

final class SingletonString extends BaseSource implements Supplier {
	protected static final SingletonString INSTANCE;
	protected static boolean disabled;
	private static String[] strings;

	@Override
	public final Object getValue() {
		// Yields null while Messages.current() is null, even though the string is already loaded.
		String current = Messages.current();
		boolean disabled = SingletonString.disabled;
		if (current == null || disabled || disabled) {
			return null;
		}

		return strings[0];
	}

	SingletonString() {
		super(0);
	}

	static {
		boolean disabledAtInit = disabled;
		SingletonString instance = null;
		if (!disabledAtInit) {
			initMessages();
			if (!disabledAtInit) {
				instance = new SingletonString();
			}
		}
		INSTANCE = instance;
	}

	/**
	 * Runs from the static initialiser before INSTANCE is constructed, so an instance never sees
	 * an unfilled array.
	 */
	private static final void initMessages() {
		boolean disabled = SingletonString.disabled;
		if (!disabled) {
			strings = new String[]{StringDecoder.decode("", 487210141)};
			if (!disabled) {
				return;
			}
		}
	}
}
