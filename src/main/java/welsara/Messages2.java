/*
 * Static holder that, on class initialization, fills a table of decoded strings and creates one
 * Messages instance.
 */
package welsara;

final class Messages2 {

	private static String[] table;
	static {
		table = new String[] { StringDecoder.decode("", -740453842), StringDecoder.decode("", -1488102732), StringDecoder.decode("", 906609527), StringDecoder.decode("", -1133266597), StringDecoder.decode("", 2028251871), StringDecoder.decode("", 904767501), StringDecoder.decode("", -442256643), StringDecoder.decode("", -1216148495), StringDecoder.decode("", -1573795279), StringDecoder.decode("", 2018673606), StringDecoder.decode("", 2031437955) };
	}

	/**
	 * Static initializers run in textual order, so the table is already filled when this Messages
	 * is constructed.
	 */
	protected static final Messages constants;
	static {
		constants = new Messages(null);
	}

}
