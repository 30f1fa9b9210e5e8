/*
 * Static helpers over Object arrays that differ in how they treat empty arrays and bad indexes.
 */
package welsara;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ArrayAccess {
    private ArrayAccess() {
    }

    public static List asList(Object[] array) {
        // Arrays.asList gives a fixed-size view backed by the array: a set writes through to the
        // array, while add and remove throw.
        return Arrays.asList(array);
    }

    public static boolean contains(Object[] array, Object value) {
        return Arrays.asList(array).contains(value);
    }

    public static Object first(Object[] array) {
        // An empty array makes first and element throw NoSuchElementException, whereas firstOrNull
        // returns null.
        if (array.length == 0) {
            throw new NoSuchElementException();
        }
        return array[0];
    }

    public static Object element(Object[] array) {
        return first(array);
    }

    public static Object firstOrNull(Object[] array) {
        return array.length == 0 ? null : array[0];
    }

    public static Object get(Object[] array, int index) {
        // A negative or too large index gives null instead of throwing; for example, index 3 on a
        // three-element array yields null.
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static Set arrayToSet(Object[] array) {
        // The set keeps first-occurrence order and drops duplicates, so {b, a, b} becomes [b, a].
        return new LinkedHashSet<>(Arrays.asList(array));
    }
}
