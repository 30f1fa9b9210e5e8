package welsara;

public interface LazySupplier {
    Object getValue();

    boolean isInitialized();

    default Object get() {
        return getValue();
    }
}
