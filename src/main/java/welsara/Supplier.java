package welsara;

// Implementors override one of get, getValue and createValue; the others reach it.
public interface Supplier {
    default Object get() {
        return getValue();
    }

    default Object getValue() {
        return createValue();
    }

    default Object createValue() {
        return get();
    }

    default Object invoke() {
        return get();
    }
}
