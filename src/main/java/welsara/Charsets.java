/*
 * Resolves charset names to ZipEncoding objects and marks whether each resolved charset is UTF-8.
 * The utf8 field is built once from the name UTF8.
 */
package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

abstract class Charsets {
	protected static final String UTF8_NAME = "UTF8";
	protected static final ZipEncoding utf8 = forName(UTF8_NAME);
	/**
	 * A null name stands for the platform default. A name matches if it equals UTF-8's canonical
	 * name or any of its aliases, ignoring case.
	 */
	final static boolean isUtf8(String charsetName) {
		if (charsetName == null) {
			charsetName = Charset.defaultCharset().name();
		}
		if (StandardCharsets.UTF_8.name().equalsIgnoreCase(charsetName)) {
			return true;
		}
		final String[] array = StandardCharsets.UTF_8.aliases().toArray(new String[0]);
		for (final String alias : array) {
			if (alias.equalsIgnoreCase(charsetName)) {
				return true;
			}
		}
		return false;
	}

   /**
    * Null or unsupported names fall back to the platform default charset without raising an error.
    */
   public static final ZipEncoding forName(String charset) {
		Charset cs = Charset.defaultCharset();
		if (charset != null) {
			try
			{
				cs = Charset.forName(charset);
			}
			catch(final UnsupportedCharsetException e) {
			}
		}
		final boolean useUtf8 = isUtf8(cs.name());
		return new ZipEncodingImpl(cs, useUtf8);
	}
}
