/*
 * Exposes registered entries as a List and mappings as a Map.
 */
package welsara;

import java.util.List;
import java.util.Map;

interface Registry {
   List getEntries();

   Map getMappings();
}
