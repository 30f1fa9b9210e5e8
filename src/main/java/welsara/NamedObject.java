/*
 * Something that may give a name; by default it gives null.
 */
package welsara;

public interface NamedObject {

    default String getName() {
        return null;
    }
}
