/*
 * Static factory that wraps a Supplier as a LazySupplier through ActionFactory.createSimpleAction.
 */
package welsara;

final class LazySuppliers {
    private LazySuppliers() {
    }

    static LazySupplier of(Supplier initializer) {
        return ActionFactory.createSimpleAction(initializer);
    }
}
