/*
 * Builds lazily initialized suppliers by handing the initializer to ActionFactory, with or without
 * a ServiceConstants mode.
 */
package welsara;

final class ServiceRegistry {
    static LazySupplier lazy(Supplier initializer) {
        return ActionFactory.createSimpleAction(initializer);
    }

    static LazySupplier create(ServiceConstants mode, Supplier initializer) {
        return ActionFactory.createTypedAction(mode, initializer);
    }
}
