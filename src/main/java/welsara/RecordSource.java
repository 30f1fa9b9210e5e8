/*
 * Supplies a raw list of records and says whether the source is enabled.
 */
package welsara;

import java.util.List;

public interface RecordSource {
    List getRecords();

    boolean isEnabled();
}
