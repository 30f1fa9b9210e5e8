/*
 * Builds a TreeMap from the configuration registry, keyed by each entry's key: the root entry goes
 * in first, then the listed entries, all through ConfigRegistry.putEntry. run() returns that map.
 */
package welsara;

import java.security.PrivilegedAction;
import java.util.SortedMap;
import java.util.TreeMap;

final class MapBuilderAction implements PrivilegedAction {

  public SortedMap buildSortedMap() {
    TreeMap configMap = new TreeMap<>();
    int[] cache = FileUtils.getCache();

    ConfigRegistry.putEntry(ConfigRegistry.getRootEntry().getKey(), ConfigRegistry.getRootEntry(), configMap);
    for (ConfigEntry entry : ConfigRegistry.getEntries()) {
      ConfigRegistry.putEntry(entry.getKey(), entry, configMap);
      // If FileUtils.getCache() returned null, only the first listed entry is added.
      if (cache == null) {
        break;
      }
    }
    if (RuntimeState.getValues() == null) {
      FileUtils.setCache(new int[5]);
    }

    return configMap;
  }

  @Override
  public Object run() {
    return buildSortedMap();
  }
}
