/*
 * Contract for a factory whose create method returns a value as an untyped Object.
 */
package welsara;

public interface ValueInitializer {
    Object create();
}
