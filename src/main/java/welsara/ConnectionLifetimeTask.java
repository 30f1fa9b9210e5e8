/*
 * Runnable that asks the pool to check or remove one connection as past its maximum lifetime. If
 * the pool reports true, it refills by the current waiting count.
 */
package welsara;

final class ConnectionLifetimeTask implements Runnable {

	@Override
	public void run() {
		if(pool.checkOrRemove(connection, "(connection has passed maxLifetime)", false))
			pool.refill(pool.queue.waitingCount());
	}

	private final Connection2 connection;

	protected final ConnectionPool pool;

	ConnectionLifetimeTask(ConnectionPool pool, Connection2 connection) {
		this.pool = pool;
		this.connection = connection;
	}
}
