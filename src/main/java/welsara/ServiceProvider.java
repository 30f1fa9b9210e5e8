/*
 * Supplies the PlayerProfile service from the owner's service registry. getValue hands off to
 * getService, and each of them returns null while Storage.snapshot() is null or the class is
 * disabled.
 */
package welsara;

final class ServiceProvider extends BaseSource implements Supplier {
	protected final ConfigProvider owner;
	protected static boolean disabled;

	ServiceProvider(ConfigProvider owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public Object getValue() {
		int[] snapshot = Storage.snapshot();
		boolean disabled = ServiceProvider.disabled;
		if (snapshot == null || disabled || disabled) {
			return null;
		}
		return this.getService();
	}

	public final PlayerProfile getService() {
		int[] snapshot = Storage.snapshot();
		boolean disabled = ServiceProvider.disabled;
		if (snapshot == null || disabled || disabled) {
			return null;
		}
		// Looked up on every call instead of cached, so a service replaced in the registry is
		// picked up by the next call.
		return this.owner.services.getService(PlayerProfile.class);
	}
}
