/*
 * Parses a fixed-layout byte array into a list of timestamped records followed by a boolean flag.
 * A slot is kept when either of its two values is positive, so all-zero slots are dropped.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

final class ParsedRecords implements RecordSource {
	private final boolean enabled;
	private List records;

	public List getRecords() {
		return records;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ParsedRecords(byte[] data) {

		int level = Opcodes.level();
		int offset = 0;
		this.records = new ArrayList<>();
		// 21 entries of 24 bytes each, followed by the flag
		int index = 0;
		while (index < 21) {
			// Each slot starts at index times 24; for example, index 3 begins at byte 72.
			Timestamped entry = RecordReader.readTimestamped(data, offset + index * 24);
			if (entry.getSecond() > 0L || entry.getFirst() > 0L) {
				this.records.add(entry);
			}
			index++;
			// A nonzero Opcodes.level() stops the loop after the first slot.
			if (level != 0) {
				break;
			}
		}
		// The full 504-byte slot area (21 × 24) is skipped however many slots were read, so the
		// flag is always taken from byte 504.
		offset += 504;
		this.enabled = RecordReader.readFlag(data, offset);
	}
}
