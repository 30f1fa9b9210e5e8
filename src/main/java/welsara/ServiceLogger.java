/*
 * getCache returns null on every call, so callers get no cache object.
 */
package welsara;

final class ServiceLogger {
    static Object getCache() {
        return null;
    }
}
