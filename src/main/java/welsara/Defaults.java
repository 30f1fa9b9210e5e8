package welsara;

/** The type of the records that the importers store. */
final class Defaults {
    static final ContextType value = ContextType.DEFAULT;

    private Defaults() {
    }
}
