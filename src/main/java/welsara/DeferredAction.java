package welsara;

final class DeferredAction implements LazySupplier {
    private Supplier initializer;
    private Object value = Unset.INSTANCE;

    DeferredAction(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == Unset.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Unset.INSTANCE;
    }
}
