package welsara;

/** The messages of a broadcast notice: the count form and the notice form. */
final class Translator {
    static final Messages COUNT_FORMAT = new Messages("broadcast-count");
    static final Messages NOTICE_FORMAT = new Messages("broadcast-notice");

    private Translator() {
    }
}
