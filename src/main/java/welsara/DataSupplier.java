/*
 * Supplies formatted text for one command sender: its id is resolved through
 * RuntimeGuard.prefixResolver and then formatted by Messages.format.
 */
package welsara;

final class DataSupplier extends BaseSource implements Supplier {
	protected static boolean disabled;
	protected final CommandSender2 holder;

	@Override
	public final Object getValue() {
		String current = Messages.current();
		boolean disabled = DataSupplier.disabled;
		// Yields null while Messages.current() is null or the class is disabled.
		if (current == null || disabled || disabled) {
			return null;
		}

		return Messages.format(RuntimeGuard.prefixResolver.resolve(this.holder.getId()));
	}

	DataSupplier(CommandSender2 holder) {
		super(0);
		this.holder = holder;
	}
}
