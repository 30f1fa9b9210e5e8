/*
 * Has no fields and no behaviour; both constructors create nothing else.
 */
package welsara;

final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(SyntheticMarker syntheticMarker) {
        this();
    }
}
