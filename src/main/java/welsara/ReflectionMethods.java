/*
 * Looks up Throwable.addSuppressed once, when the class loads, and keeps the Method for reflective
 * calls.
 */
package welsara;

import java.lang.reflect.Method;

final class ReflectionMethods {
    static final Method addSuppressed = find();

    private ReflectionMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            // A runtime without the method leaves the field null, so callers must check it before
            // invoking.
            return null;
        }
    }
}
