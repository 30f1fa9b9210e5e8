package welsara;

// Implementors override apply or handle; each reaches the other.
public interface Action {
    default Object apply(Object value) {
        return handle(value);
    }

    default Object handle(Object value) {
        return apply(value);
    }
}
