/*
 * Holds a single Service, created once when this class is initialized.
 */
package welsara;

@Marker(value=1) final class Holder {

	protected static final Service instance;
	static {
		instance = new Service(null);
	}

}
