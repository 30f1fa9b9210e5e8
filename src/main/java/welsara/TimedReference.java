/*
 * Pairs a java.lang.ref.Reference with a long timestamp. Both fields are package-visible and not
 * final, so code in the same package can replace either one after construction.
 */
package welsara;

import java.lang.ref.Reference;

final class TimedReference {
	protected static int mode;
	protected static boolean disabled;
	/**
	 * The referent can be cleared by the garbage collector, after which get returns null; readers
	 * need to handle that case.
	 */
	Reference reference;
	long timestamp;

	/**
	 * The fields are assigned only after the mode check completes. After assignment,
	 * RuntimeGuard.setKey is called whenever BukkitCompat.isDisabled() returns true.
	 */
	public TimedReference(Reference reference, long timestamp) {

		String token = RuntimeGuard.token();
		int mode = TimedReference.mode;
		scramble: {
			if (mode != 0) {
				loop: {
					int state;
					switch (mode) {
						case 0:
							state = 0;
							break;
						case 1:
							state = 1;
							break;
						case 2:
							break loop;
						default:
							break scramble;
					}
					while (true) {
						if (state == 0) {
							int marker = 1;
							if (token != null) {
								state = 1;
								continue;
							}
							break;
						}
						int marker = 1;
						if (token != null) {
							break;
						}
						state = 0;
					}
				}
				while (true) {
					int marker = 2;
				}
			}
		}

		this.reference = reference;
		this.timestamp = timestamp;
		if (BukkitCompat.isDisabled()) {
			RuntimeGuard.setKey("");
		}
	}
}
