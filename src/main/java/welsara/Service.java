package welsara;

/** The companion object of Holder: it has no members of its own. */
final class Service {
    Service(Object marker) {
    }
}
