/*
 * Supplies the ConfigProvider registered in the owning CommandGroup's registry, looking it up
 * again on every call. Both get and resolveComponent return null instead while
 * CommandGroup.getItems() is non-null or the disabled flag is set.
 */
package welsara;

final class ComponentSupplier extends BaseSource implements Supplier
{
    @Override
    public Object get() {
        if (CommandGroup.getItems() != null || ComponentSupplier.disabled || ComponentSupplier.disabled) {
            return null;
        }
        return this.resolveComponent();
    }
    
    public final ConfigProvider resolveComponent() {
        if (CommandGroup.getItems() != null || ComponentSupplier.disabled || ComponentSupplier.disabled) {
            return null;
        }
        return this.provider.registry.get(ConfigProvider.class);
    }
    
    ComponentSupplier(final CommandGroup provider) {
        super(0);
        this.provider = provider;
    }
    
    protected final CommandGroup provider;

    protected static boolean disabled;
}
