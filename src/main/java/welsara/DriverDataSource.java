/*
 * Provides a minimal javax.sql.DataSource that opens connections directly from a JDBC Driver,
 * using a fixed URL and Properties. It does no pooling: each getConnection call asks the driver
 * for a new connection. Every method first checks that Storage.snapshot() is non-null and that the
 * static disabled flag is false. When that check fails, the method returns null, false or a
 * constant. The login timeout is delegated to DriverManager. Log-writer access and unwrapping end
 * in SQLFeatureNotSupportedException.
 */
package welsara;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

public final class DriverDataSource implements DataSource {
	protected static int mode;
	protected static boolean disabled;
	/**
	 * JDBC URL passed unchanged to Driver.connect on every connection request.
	 */
	private final String url;
	private final Driver driver;
	/**
	 * Connection properties handed to the driver; any user name and password must be carried here.
	 */
	private final Properties properties;

	/**
	 * Under the JDBC contract, Driver.connect returns null when the driver does not accept the
	 * URL, so callers can receive null even when the guard passes.
	 */
	@Override
	public Connection getConnection() throws SQLException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			Connection connection = this.driver.connect(this.url, this.properties);
			if (!disabled) {
				return connection;
			}
		}
		return null;
	}

	/**
	 * The user and password arguments are ignored; credentials come only from the Properties given
	 * at construction.
	 */
	@Override
	public Connection getConnection(String user, String password) throws SQLException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot == null || disabled || disabled) {
			return null;
		}
		return this.getConnection();
	}

	/**
	 * The three fields are assigned only after the mode check completes.
	 */
	public DriverDataSource(String url, Driver driver, Properties properties) {
		int[] snapshot = Storage.snapshot();
		int mode = DriverDataSource.mode;
		scramble: {
			if (mode != 0) {
				int state;
				switch (mode) {
					case 0:
						state = 0;
						break;
					case 1:
						state = 1;
						break;
					case 2:
						state = 2;
						break;
					case 3:
						state = 3;
						break;
					default:
						break scramble;
				}
				while (true) {
					switch (state) {
						case 0: {
							int marker = 1;
							state = 1;
							continue;
						}
						case 1: {
							int marker = 0;
							state = 2;
							continue;
						}
						case 2: {
							int marker = 2;
							if (snapshot == null) {
								state = 3;
								continue;
							}
							state = 0;
							continue;
						}
						default: {
							int marker = 1;
							state = 0;
							continue;
						}
					}
				}
			}
		}

		this.url = url;
		this.driver = driver;
		this.properties = properties;
	}

	/**
	 * DriverManager's login timeout is JVM-wide, so this setting also affects every other driver
	 * loaded through DriverManager.
	 */
	@Override
	public void setLoginTimeout(int seconds) {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			DriverManager.setLoginTimeout(seconds);
			if (!disabled) {
				return;
			}
		}
	}

	/**
	 * Shared helper for the unsupported operations: it throws SQLFeatureNotSupportedException
	 * whenever its own re-check of the guard passes.
	 */
	private final Void unsupported() throws SQLFeatureNotSupportedException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot == null || disabled || disabled) {
			return null;
		}
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * Returns null on both branches.
	 */
	@Override
	public Logger getParentLogger() {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot == null || disabled || disabled) {
			return null;
		}
		return null;
	}

	/**
	 * Routes setLogWriter to the shared unsupported helper; the writer argument is never stored.
	 */
	public Void unsupportedLogWriter(PrintWriter writer) throws SQLFeatureNotSupportedException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			this.unsupported();
			if (!disabled) {
				// Reached only if unsupported returned instead of throwing, which happens when its
				// own guard re-check fails.
				throw new UnreachableException();
			}
		}
		return null;
	}

	@Override
	public void setLogWriter(PrintWriter writer) throws SQLFeatureNotSupportedException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			this.unsupportedLogWriter(writer);
			if (!disabled) {
				return;
			}
		}
	}

	@Override
	public PrintWriter getLogWriter() throws SQLFeatureNotSupportedException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			this.unsupported();
			if (!disabled) {
				throw new UnreachableException();
			}
		}
		return null;
	}

	/**
	 * Returns false on every path, matching unwrap, which never hands back an object.
	 */
	@Override
	public boolean isWrapperFor(Class type) {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot == null || disabled || disabled) {
			return false;
		}
		return false;
	}

	/**
	 * When the guard fails, a fixed number is returned instead of the DriverManager value.
	 */
	@Override
	public int getLoginTimeout() {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot == null || disabled || disabled) {
			return -87923947;
		}
		return DriverManager.getLoginTimeout();
	}

	@Override
	public Object unwrap(Class type) throws SQLFeatureNotSupportedException {
		int[] snapshot = Storage.snapshot();
		boolean disabled = DriverDataSource.disabled;
		if (snapshot != null && !disabled && !disabled) {
			this.unsupported();
			if (!disabled) {
				throw new UnreachableException();
			}
		}
		return null;
	}
}
