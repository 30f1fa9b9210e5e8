/*
 * Interface that looks up a string by key.
 */
package welsara;

public interface Source {
    String get(String key);
}
