package welsara;

final class CloseTask implements Runnable {

	protected final Config connectionHolder;

	protected final ConfigProvider owner;

	@Override public void run() {
		Storage conn = connectionHolder.getStorage();
		try {
			conn.setAutoCommit(true);
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}

	CloseTask(ConfigProvider owner, Config connectionHolder) {
		this.connectionHolder = connectionHolder;
		this.owner = owner;
	}

}
