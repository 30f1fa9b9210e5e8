/*
 * singletonSet wraps one value, null included, in an immutable one-element set.
 */
package welsara;

import java.util.Collections;
import java.util.Set;

abstract class SetHelpers {
    public static Set singletonSet(Object value) {
        return Collections.singleton(value);
    }
}
