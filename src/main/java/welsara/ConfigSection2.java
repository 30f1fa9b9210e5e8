/*
 * Read and write access to a settings tree by dotted path; Config3 reads its typed settings
 * through the getters that take defaults.
 */
package welsara;

import java.util.Collection;
import java.util.List;

public interface ConfigSection2 {
    /**
     * Returns null rather than an empty array.
     */
    static String[] keys() {
        return null;
    }

    Object get(String path);

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    int getInt(String path, int def);

    long getLong(String path, long def);

    String getString(String path);

    String getString(String path, String def);

    List getStringList(String path);

    ConfigSection2 getSection(String path);

    Collection getKeys(boolean deep);

    Object set(String path, Object value);
}
