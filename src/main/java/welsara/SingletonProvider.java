/*
 * Resolves an object from the LazySupplier that SupplierHolder.current() returns. resolve yields
 * null when Config4.check() is true or disabled is set; otherwise create repeats that test and
 * returns the supplier's value.
 */
package welsara;

final class SingletonProvider {
    protected static int counter;
    protected static boolean disabled;

    static {
        boolean off = disabled;
    }

    /**
     * The ConstructorMarker argument only separates this public constructor from the private
     * no-argument one it delegates to.
     */
    public SingletonProvider(ConstructorMarker marker) {
        this();
        boolean off = disabled;
    }

    private final Object create() {
        boolean checked = Config4.check();
        boolean off = disabled;
        if (!checked && !off) {
            LazySupplier lazySupplier = SupplierHolder.current();
            return lazySupplier.get();
        }
        return null;
    }

    private SingletonProvider() {
    }

    public static final Object resolve(SingletonProvider provider) {
        boolean checked = Config4.check();
        boolean off = disabled;
        if (checked || off) {
            return null;
        }
        return provider.create();
    }
}
