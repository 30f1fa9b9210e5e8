package welsara;

/**
 * Interface that declares no methods; implementing it adds no behavior of its own.
 */
public interface JsonStreamable {
}
