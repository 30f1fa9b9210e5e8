/*
 * Runnable that logs one message at INFO level, only when Config3.getHandlers() returns null and
 * the static flag is clear.
 */
package welsara;

import java.util.logging.Logger;

final class LogMessageTask implements Runnable {
	LogMessageTask(Logger logger, String message) {
		this.logger = logger;
      this.message = message;
   }

	@Override
	public final void run() {
		if(Config3.getHandlers() == null && !flag) {
			logger.info(message);
		}
	}

	protected final Logger logger;
	protected final String message;

	protected static int state;
	protected static boolean flag;
}
