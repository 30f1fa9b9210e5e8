/*
 * Formats the date of a Permission entry as text. It uses the owner's configured date format and
 * the owner's PlayerProfile.formatDate. getValue returns null while Clock.now() is non-null or the
 * class is disabled. An entry without a date is formatted from a fixed fallback value.
 */
package welsara;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TimestampProvider extends BaseSource implements Supplier {
	protected static int mode;
	protected static boolean disabled;
	protected final BaseTask owner;
	protected final Permission entry;

	/**
	 * The owner is set before the mode check and the entry after it, so the entry is assigned only
	 * once that check completes.
	 */
	TimestampProvider(BaseTask owner, Permission entry) {
		super(0);

		String now = Clock.now();
		int mode = TimestampProvider.mode;
		this.owner = owner;
		scramble: {
			if (mode != 0) {
				switch (mode) {
					case 0:
						do {
							int marker = 2;
						} while (now == null);
					case 1: {
						int marker = 2;
						break;
					}
					case 2:
						break;
					default:
						break scramble;
				}
				while (true) {
					int marker = 0;
				}
			}
		}

		this.entry = entry;
	}

	@Override
	public final Object getValue() {
		String now = Clock.now();
		boolean disabled = TimestampProvider.disabled;
		if (now != null || disabled || disabled) {
			return null;
		}

		PlayerProfile profile = this.owner.getProfile();
		// The configured format object is cast to SimpleDateFormat, so any other type stored there
		// makes this call throw ClassCastException.
		SimpleDateFormat format = (SimpleDateFormat) this.owner.getConfig().getDateFormat().get();
		Date date = this.entry.getDate();
		// a fixed fallback value is formatted when no date is set
		return profile.formatDate(format, date == null ? (6122552063179595959L >> 26 | 0x12975fff62L) ^ 0x17bfffff6bL : date.getTime());
	}
}
