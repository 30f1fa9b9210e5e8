/*
 * Static list factories; toList copies the array into a resizable ArrayList, so the list and the
 * array can change independently.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class BaseContext {
    public static List newList() {
        return new ArrayList();
    }

    public static List<String> toList(String[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
