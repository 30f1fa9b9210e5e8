package welsara;

final class OwnerSupplier extends BaseSource implements Supplier
{
    @Override
    public final Object get() {
        Object p;
        if (Messages.current() == null || OwnerSupplier.disabled || OwnerSupplier.disabled) {
            p = null;
        }
        else {
            p = Counter.create(this.owner, Defaults.value, false, 2, null);
        }
        return p;
    }
    
    OwnerSupplier(final Counter owner) {
        super(0);
        this.owner = owner;
    }
    
    protected final Counter owner;

    protected static boolean disabled;
}
