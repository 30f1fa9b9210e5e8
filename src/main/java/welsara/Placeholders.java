/*
 * The placeholder string that stands for a subject in message text.
 */
package welsara;

final class Placeholders {
    static final String SUBJECT = "%subject%";

    private Placeholders() {
    }
}
