package welsara;

import java.io.Serializable;

// A value that is already there, kept when a lazy value is written out.
final class OptionalValue implements LazyRef, Serializable {
    private final Object value;

    OptionalValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
