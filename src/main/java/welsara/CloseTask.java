/*
 * Runnable that takes the Storage from its Config, switches it back to auto-commit and then closes
 * it, closing it even if that switch throws.
 */
package welsara;

final class CloseTask implements Runnable {

	protected final Config connectionHolder;

	protected final ConfigProvider owner;

	@Override public void run() {
		Storage session = connectionHolder.getStorage();
		try {
			session.setAutoCommit(true);
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	CloseTask(ConfigProvider owner, Config connectionHolder) {
		this.connectionHolder = connectionHolder;
		this.owner = owner;
	}

}
