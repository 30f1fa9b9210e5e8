/*
 * Creates a new Counter for the stored owner on each get by passing Defaults.value, false, 2 and
 * null to Counter.create. It returns null instead while Messages.current() is null or the class is
 * disabled.
 */
package welsara;

final class OwnerSupplier extends BaseSource implements Supplier
{
    @Override
    public final Object get() {
        Object value;
        if (Messages.current() == null || OwnerSupplier.disabled || OwnerSupplier.disabled) {
            value = null;
        }
        else {
            value = Counter.create(this.owner, Defaults.value, false, 2, null);
        }
        return value;
    }
    
    OwnerSupplier(final Counter owner) {
        super(0);
        this.owner = owner;
    }
    
    protected final Counter owner;

    protected static boolean disabled;
}
