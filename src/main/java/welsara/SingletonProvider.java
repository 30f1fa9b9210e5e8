package welsara;

final class SingletonProvider {
    protected static int counter;
    protected static boolean disabled;

    static {
        boolean bl = disabled;
    }

    public SingletonProvider(ConstructorMarker marker) {
        this();
        boolean bl = disabled;
    }

    private final Object create() {
        boolean bl = Config4.check();
        boolean bl2 = disabled;
        if (!bl && !bl2) {
            LazySupplier lazySupplier = SupplierHolder.current();
            return lazySupplier.get();
        }
        return null;
    }

    private SingletonProvider() {
    }

    public static final Object resolve(SingletonProvider singletonProvider) {
        boolean bl = Config4.check();
        boolean bl2 = disabled;
        if (bl || bl2) {
            return null;
        }
        return singletonProvider.create();
    }
}
