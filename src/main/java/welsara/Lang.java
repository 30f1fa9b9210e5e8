/*
 * Holds a shared Messages constant built with the database-unavailable key.
 */
package welsara;

final class Lang {
    static final Messages UNAVAILABLE = new Messages("database-unavailable");

    private Lang() {
    }
}
