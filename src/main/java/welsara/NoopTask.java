/*
 * A TimeoutHandle whose cancel, schedule and run do nothing, so nothing is ever scheduled.
 */
package welsara;

import java.util.concurrent.ScheduledExecutorService;

final class NoopTask extends TimeoutHandle {
	
	@Override
	public void cancel() {
	}
	
	@Override
	void schedule(ScheduledExecutorService executor, long delayInMillis) {
	}
	
	@Override
	public void run() {
	}
	
	NoopTask() {
		super();
	}
}
