/*
 * Anything that supplies a raw, untyped Iterator over its contents.
 */
package welsara;

import java.util.Iterator;

public interface LineSource {
    Iterator iterator();
}
