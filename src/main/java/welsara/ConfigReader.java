/*
 * Declares a keyed read and write view over configuration data: typed getters (most with a
 * default), key listing, presence checks and a set that returns an AbstractConfig.
 */
package welsara;

import java.util.Collection;
import java.util.List;

interface ConfigReader {
	boolean getBoolean(String key, boolean defaultValue);

	String getString(String key, String defaultValue);

	boolean contains(String key);

	Collection getKeys(boolean deep);

	AbstractConfig set(String key, Object value);

	int getInt(String key, int defaultValue);

	long getLong(String key, long defaultValue);

	boolean getBoolean(String key);

	boolean isSet(String key);

	Object get(String key);

	List getStringList(String key);

	String getString(String key);
}
